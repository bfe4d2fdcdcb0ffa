package com.lantalio.patch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.lantalio.core.basectx.fragment.QFragment;
import com.lantalio.core.basectx.launcherfragment.LauncherFragmentUtils;
import com.lantalio.framework.utils.inject.Injector;
import com.lantalio.patch.task.NetworkParam;
import com.lantalio.patch.task.TaskCallback;

/**
 * Stand-in for the host framework's activity base. myBundle holds the intent's extras, or the
 * saved state when recreated; Request reports to taskCallback, which is the activity itself.
 * Each navigation member puts the bundle on the started intent as its extras.
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener, TaskCallback {

    protected Bundle myBundle;

    protected TaskCallback taskCallback = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myBundle = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (myBundle != null) {
            outState.putAll(myBundle);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        Injector.inject(this);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onMsgSearchComplete(NetworkParam param) {
    }

    @Override
    public void onNetError(NetworkParam param) {
    }

    @Override
    public void onCacheHit(NetworkParam param) {
    }

    public Context getContext() {
        return this;
    }

    public void qStartActivity(Class<? extends Activity> clazz, Bundle bundle) {
        startActivity(intent(this, clazz, bundle));
    }

    public void qBackToActivity(Class<? extends Activity> clazz, Bundle bundle) {
        startActivity(intent(this, clazz, bundle).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    public void qStartActivityForResult(Class<? extends Activity> clazz, Bundle bundle, int requestCode) {
        startActivityForResult(intent(this, clazz, bundle), requestCode);
    }

    public void startFragment(Class<? extends QFragment> clazz, Bundle bundle) {
        LauncherFragmentUtils.startFragment(this, clazz, bundle);
    }

    public void startFragmentForResult(Class<? extends QFragment> clazz, Bundle bundle, int requestCode) {
        startActivityForResult(LauncherFragmentUtils.intent(this, clazz, bundle), requestCode);
    }

    public void startTransparentFragment(Class<? extends QFragment> clazz, Bundle bundle) {
        startFragment(clazz, bundle);
    }

    public void startTransparentFragmentForResult(Class<? extends QFragment> clazz, Bundle bundle, int requestCode) {
        startFragmentForResult(clazz, bundle, requestCode);
    }

    public void backToFragment(Class<? extends QFragment> clazz, Bundle bundle) {
        startActivity(LauncherFragmentUtils.intent(this, clazz, bundle)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    /**
     * The intent that opens the activity, with the bundle as its extras; BaseFragment uses it too.
     */
    static Intent intent(Context context, Class<? extends Activity> clazz, Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }
}
