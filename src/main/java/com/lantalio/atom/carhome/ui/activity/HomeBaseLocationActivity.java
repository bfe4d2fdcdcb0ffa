/*
 * Adds location lookup and runtime permission handling to the home base activity through one
 * LocationFacade, created in onCreate. The facade follows the activity lifecycle: its state is
 * saved with the activity's, onResume and onPause are passed to it, and location is stopped in
 * both onStop and onDestroy. Permission results are forwarded to it. Location requests default to
 * a 15 second timeout, and the default timeout callback stops the lookup.
 */
package com.lantalio.atom.carhome.ui.activity;

import android.os.Build;
import android.os.Bundle;

import qunar.sdk.location.LocationFacade;
import qunar.sdk.location.QunarGPSLocationListener;
import qunar.sdk.location.QunarGPSLocationTimeoutCallback;

/**
 * 添加是否定位操作的base Activity
 */
public abstract class HomeBaseLocationActivity extends HomeBaseActivity implements QunarGPSLocationListener, QunarGPSLocationTimeoutCallback {

    protected LocationFacade mLocationFacade;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // No null check is needed here, since onCreate, which sets the facade, always runs before
        // this.
        mLocationFacade.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built after super.onCreate so that myBundle is already available to the facade.
        mLocationFacade = new LocationFacade(getApplicationContext(),this,myBundle);
        mLocationFacade.stopAfterLocationChanged(true);
        mLocationFacade.setResumeAndPause(false, true);
    }

    @Override
    protected void onResume() {
        mLocationFacade.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mLocationFacade.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(mLocationFacade != null) {
            mLocationFacade.stopLoc();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mLocationFacade != null) {
            mLocationFacade.stopLoc();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The platform callback is routed through onRequestPermissionResult, which calls super and
        // then informs the facade, so subclasses can override that single method.
        onRequestPermissionResult(requestCode, permissions, grantResults);
    }


    /**
     * 请求权限，仅在 Android M 及以上生效
     *
     * @param permissions 请求的权限
     * @param requestCode 与回调结果对应的请求码
     */
    public void requestPermission(String[] permissions, int requestCode) {
        // Below API 23 nothing is requested and no result callback follows, because permissions
        // there are granted at install time.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.requestPermissions(permissions, requestCode);
        }
    }

    /**
     * 请求的权限回调
     */
    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(mLocationFacade != null) {
            mLocationFacade.onRequestPermissionResult(requestCode, permissions, grantResults);
        }
    }


    /**
     * 请求定位
     */
    protected  void startRequestLocation() {
        // 15 * 1000 ms is 15 seconds; this activity is the timeout callback, so a timeout ends in
        // locationTimeOutCallback.
        startRequestLocation(15 * 1000, this);
    }

    protected  void startRequestLocation(QunarGPSLocationTimeoutCallback qunarGPSLocationTimeoutCallback) {
        startRequestLocation(15 * 1000, qunarGPSLocationTimeoutCallback);
    }

    /**
     * 开始请求定位
     */
    protected  void startRequestLocation(long timeOut, QunarGPSLocationTimeoutCallback qunarGPSLocationTimeoutCallback) {
        if(mLocationFacade != null) {
            mLocationFacade.startQunarGPSLocation(timeOut, qunarGPSLocationTimeoutCallback);
        }
    }

    protected void stopRequestLocation() {
        if(mLocationFacade != null) {
            mLocationFacade.stopLoc();
        }
    }

    /**
     * 超过定位超时时间回调
     */
    public void locationTimeOutCallback() {
        stopRequestLocation();
    }

}
