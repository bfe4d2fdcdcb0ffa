package com.lantalio.patch;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.lantalio.core.basectx.fragment.QFragment;
import com.lantalio.core.basectx.launcherfragment.LauncherFragmentUtils;
import com.lantalio.framework.utils.inject.Injector;
import com.lantalio.patch.task.NetworkParam;
import com.lantalio.patch.task.TaskCallback;

/**
 * Stand-in for the host framework's fragment base. myBundle is the arguments, or an empty
 * bundle; the @From fields are filled from the fragment's view; onShow and onHide follow resume
 * and pause.
 */
public abstract class BaseFragment extends QFragment implements TaskCallback {

    protected Bundle myBundle;

    protected TaskCallback taskCallback = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myBundle = getArguments() != null ? getArguments() : new Bundle();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Injector.inject(this, view, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        onShow();
    }

    @Override
    public void onPause() {
        onHide();
        super.onPause();
    }

    protected void onShow() {
    }

    protected void onHide() {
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

    public void qStartActivity(Class<? extends Activity> clazz, Bundle bundle) {
        startActivity(BaseActivity.intent(getActivity(), clazz, bundle));
    }

    public void startFragmentForResult(Class<? extends QFragment> clazz, Bundle bundle, int requestCode) {
        startActivityForResult(LauncherFragmentUtils.intent(getActivity(), clazz, bundle), requestCode);
    }
}
