/*
 * Base class for the home fragments. In onCreate it records the current page name and a source
 * channel in mUELog. It optionally hooks a loading view's refresh callback, and it sorts network
 * completions into error, failure and success hooks. Every launch helper stamps the source channel
 * into the outgoing bundle under "tag_from" unless the caller already set one. Most display and
 * logging hooks here are empty or only log, so subclasses override them.
 */
package com.lantalio.atom.carhome.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.lantalio.atom.carhome.R;
import com.lantalio.atom.carhome.a.b.StringPair;
import com.lantalio.atom.carhome.request.HomeServiceMap;
import com.lantalio.atom.carhome.request.param.HomeBaseParam;
import com.lantalio.atom.carhome.ui.view.HomeLoadingView;
import com.lantalio.core.basectx.fragment.QFragment;
import com.lantalio.core.basectx.launcherfragment.LauncherFragmentUtils;
import com.lantalio.core.basectx.launcherfragment.TransparentFragmentActivity;
import com.lantalio.patch.BaseFragment;
import com.lantalio.patch.task.NetworkParam;
import com.lantalio.patch.task.Request;
import com.lantalio.patch.task.RequestFeature;
import com.lantalio.tools.log.QLog;

public abstract class HomeBaseFragment extends BaseFragment implements HomeLoadingView.RefreshListener {

    private HomeLoadingView mLoadingView;

    /**
     * first holds the host activity's simple class name and second holds the source channel. It is
     * set in onCreate, so the launch helpers below depend on onCreate having run.
     */
    protected StringPair mUELog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUELog = new StringPair();
        mUELog.first = getActivity().getClass().getSimpleName();   // 所在页面ID
        mUELog.second = "372"; // 来源渠道
        // The incoming "tag_from" replaces the default; a key present with a null value leaves
        // second null.
        if (myBundle.containsKey("tag_from")) {
            mUELog.second = myBundle.getString("tag_from");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Layouts without a loading_view simply get no refresh listener.
        mLoadingView = (HomeLoadingView) view.findViewById(R.id.loading_view);
        if(mLoadingView != null) {
            mLoadingView.setRefreshListener(this);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the base setup, so a subclass override can rely on mUELog already being
        // filled.
        initCarpoolUELog();
    }

    protected void initCarpoolUELog() {

    }

    protected boolean hasPermission(String permission) {
        // True only when the host activity currently holds the permission; getActivity must be
        // non-null.
        return ContextCompat.checkSelfPermission(getActivity(), permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onLoadingRefresh() {
        // just implement callback in sub class
    }

    /**
     * Checks run in this order: a null param or a null result calls showError, a non-zero bstatus
     * code goes to onMsgResultFailure, and anything else goes to onMsgResultSuccess.
     */
    @Override
    public void onMsgSearchComplete(NetworkParam param) {
        super.onMsgSearchComplete(param);
        if (param == null) {
            QLog.w(getClass().getSimpleName(), "onMsgSearchComplete null param");
            showError();
            return;
        }
        if (param.result == null) {
            QLog.d(getClass().getSimpleName(), "onMsgSearchComplete null param.result");
            showError();
            return;
        }
        // A result with no bstatus at all is treated as success, the same as code 0.
        if (param.result.bstatus != null && param.result.bstatus.code != 0) {
            QLog.d(getClass().getSimpleName(), "onMsgSearchComplete bstatus not ok");
            onMsgResultFailure(param);
            return;
        }
        onMsgResultSuccess(param);
    }

    /**
     * Default only logs the request key; subclasses override it to consume the result.
     */
    protected void onMsgResultSuccess(NetworkParam param) {
        QLog.d(getClass().getSimpleName(), "onMsgResultSuccess param.key:" + param.key);
    }

    protected void onMsgResultFailure(NetworkParam param) {
        QLog.d(getClass().getSimpleName(), "requestFailure param.key:" + param.key);
    }

    public void startRequest(HomeBaseParam requestParam, HomeServiceMap serviceMap, RequestFeature... features) {
        // Forwards to Request.startRequest together with the inherited taskCallback.
        Request.startRequest(taskCallback, requestParam, serviceMap, features);
    }

    protected void showLoading() {
        // do nothing
    }

    /**
     * Called by onMsgSearchComplete when the param or result is null; it does nothing unless
     * overridden.
     */
    protected void showError() {
        // do nothing
    }

    protected void showError(String s) {

    }

    protected void showEmpty() {
        // do nothing
    }

    protected void hideLoading() {
        // do nothing
    }
    // 带来源渠道Bundle的QStartActivity
    public void qStartActivity(Class<? extends Activity> cls) {
        // Passes a null bundle so the overload below creates one and adds the channel.
        qStartActivity(cls, null);
    }

    // 带来源渠道Bundle的QStartActivity
    @Override
    public void qStartActivity(Class<? extends Activity> cls, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        // A caller-supplied tag_from is kept; otherwise this page's channel is passed on, so a
        // page opened with tag_from "abc" forwards "abc".
        if (!bundle.containsKey("tag_from")) {
            bundle.putString("tag_from", mUELog.second);
        }
        super.qStartActivity(cls, bundle);
    }

    // 带来源渠道Bundle的QStartFragment
    public final void qStartFragment(Class<? extends QFragment> fragmentClass) {
        qStartFragment(fragmentClass, null);
    }

    // 带来源渠道Bundle的QStartFragment
    public final void qStartFragment(Class<? extends QFragment> fragmentClass, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        if (!bundle.containsKey("tag_from")) {
            bundle.putString("tag_from", mUELog.second);
        }
        // Unlike qStartActivity, this launches through LauncherFragmentUtils with the host
        // activity.
        LauncherFragmentUtils.startFragment(getActivity(), fragmentClass, bundle);
    }

    // 带来源渠道Bundle的QStartFragmentForResult
    public final void qStartFragmentForResult(Class<? extends QFragment> fragmentClass, Bundle bundle, int requestCode) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        if (!bundle.containsKey("tag_from")) {
            bundle.putString("tag_from", mUELog.second);
        }
        startFragmentForResult(fragmentClass, bundle, requestCode);
    }

    // 带来源渠道Bundle的QStartTransparentFragmentForResult
    public final void qStartTransparentFragmentForResult(Class<? extends QFragment> fragmentClass, Bundle bundle, int requestCode) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        if (!bundle.containsKey("tag_from")) {
            bundle.putString("tag_from", mUELog.second);
        }
        // Targets TransparentFragmentActivity and names the fragment to host by its class name
        // under "_fragmentName_key".
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.putExtra("_fragmentName_key", fragmentClass.getName());
        intent.setClass(getActivity(), TransparentFragmentActivity.class);
        // Throws IllegalStateException when the fragment is detached from its activity.
        if (getActivity() == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        } else {
            Fragment parentFragment = getParentFragment();
            // When nested, the launch goes through the parent fragment, so
            // startActivityFromFragment routes the result to the parent instead of this fragment.
            if (parentFragment != null) {
                getActivity().startActivityFromFragment(parentFragment, intent, requestCode);
            } else {
                getActivity().startActivityFromFragment(this, intent, requestCode);
            }
        }
    }
}
