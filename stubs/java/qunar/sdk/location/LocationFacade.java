package qunar.sdk.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.util.Log;

/**
 * Stand-in for the location SDK (a device), over Android's LocationManager: asks the GPS and
 * network providers for fixes, hands them to the listener, and calls the timeout callback when
 * no fix came in time.
 */
public class LocationFacade {

    private static final String TAG = "LocationFacade";

    private final Context context;
    private final LocationManager manager;
    private final QunarGPSLocationListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private QunarGPSLocationTimeoutCallback timeoutCallback;
    private boolean started;
    private boolean stopAfterChanged;
    private boolean resumeOnResume;
    private boolean stopOnPause;

    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            timeoutCallback.locationTimeOutCallback();
        }
    };

    private final LocationListener fixes = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            handler.removeCallbacks(timeout);
            if (stopAfterChanged) {
                stopLoc();
            }
            listener.onReceiveLocation(new QLocation(location));
        }
    };

    public LocationFacade(Context context, QunarGPSLocationListener listener, Bundle bundle) {
        this.context = context;
        this.manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.listener = listener;
    }

    public void stopAfterLocationChanged(boolean stop) {
        stopAfterChanged = stop;
    }

    public void setResumeAndPause(boolean resume, boolean pause) {
        resumeOnResume = resume;
        stopOnPause = pause;
    }

    public void startQunarGPSLocation(long timeOut, QunarGPSLocationTimeoutCallback callback) {
        timeoutCallback = callback;
        started = true;
        handler.removeCallbacks(timeout);
        handler.postDelayed(timeout, timeOut);
        requestUpdates();
    }

    private void requestUpdates() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Log.w(TAG, "no location permission");
            return;
        }
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (manager.isProviderEnabled(provider)) {
                manager.requestLocationUpdates(provider, 0, 0, fixes, Looper.getMainLooper());
            }
        }
    }

    public void stopLoc() {
        started = false;
        handler.removeCallbacks(timeout);
        manager.removeUpdates(fixes);
    }

    public void onResume() {
        if (resumeOnResume && started) {
            requestUpdates();
        }
    }

    public void onPause() {
        if (stopOnPause) {
            stopLoc();
        }
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * A granted permission lets a started request ask the providers again.
     */
    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        if (started) {
            requestUpdates();
        }
    }
}
