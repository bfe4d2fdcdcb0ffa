/*
 * Base activity for the home pages that ties together a loading view, routing of network results
 * and a tag_from value carried through navigation. onCreate stores the incoming tag_from, or a
 * default, in mUELog. onPostCreate then finds the optional loading_view, registers the activity as
 * its refresh listener and calls the initCarpoolUELog hook. Null params, null results and network
 * errors show the error state; other results go to onMsgResultFailure or onMsgResultSuccess
 * depending on bstatus. Every q* navigation method adds tag_from to the outgoing bundle before
 * delegating to the base class.
 */
package com.lantalio.atom.carhome.ui.activity;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.lantalio.atom.carhome.R;
import com.lantalio.atom.carhome.a.b.StringPair;
import com.lantalio.atom.carhome.request.HomeServiceMap;
import com.lantalio.atom.carhome.request.param.HomeBaseParam;
import com.lantalio.atom.carhome.ui.view.HomeLoadingView;
import com.lantalio.atomenv.GlobalEnv;
import com.lantalio.core.basectx.SchemeDispatcher;
import com.lantalio.core.basectx.fragment.QFragment;
import com.lantalio.patch.BaseActivity;
import com.lantalio.patch.task.NetworkParam;
import com.lantalio.patch.task.Request;
import com.lantalio.patch.task.RequestFeature;
import com.lantalio.tools.log.QLog;

import java.net.URLEncoder;

/**
 * 首页基类
 */
public abstract class HomeBaseActivity extends BaseActivity implements HomeLoadingView.RefreshListener {
    
    /**
     * Null when the layout has no loading_view, so every show and hide helper checks it and does
     * nothing in that case.
     */
    private HomeLoadingView mLoadingView;
    /**
     * first holds the concrete subclass's simple name and second holds the tag_from value; both
     * are set in onCreate, so the navigation helpers depend on onCreate having run.
     */
    protected StringPair mUELog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The incoming tag_from value is kept in mUELog.second. Every navigation helper below copies it
        // into the outgoing bundle, so it is passed on from page to page.
        mUELog = new StringPair();
        mUELog.first = this.getClass().getSimpleName();
        if(myBundle != null && myBundle.containsKey("tag_from")){
            mUELog.second = myBundle.getString("tag_from");
        } else {
            // The fixed default is used only when there is no bundle or no tag_from key; a key
            // that is present with a null value stores null.
            mUELog.second = "372";
        }
        QLog.d(this.getClass().getSimpleName(), "get nfrom:" + mUELog.second);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Looked up here, after onCreate has fully run, so a content view set in a subclass's
        // onCreate is already in place; it starts hidden.
        mLoadingView = (HomeLoadingView) findViewById(R.id.loading_view);
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
            mLoadingView.setRefreshListener(this);
        }
        // Runs once per onPostCreate, after the loading view is wired; it is empty here for
        // subclasses to fill.
        initCarpoolUELog();
    }

    protected void initCarpoolUELog() {
    }

    /**
     * 判断是否授予了权限
     * @param permission 权限name
     */
    protected boolean hasPermission(String permission) {
        // checkSelfPermission returns PERMISSION_GRANTED or PERMISSION_DENIED; the raw int is
        // logged before it is compared.
        int result = ContextCompat.checkSelfPermission(this, permission);
        QLog.d(this.getClass().getSimpleName(), permission + " check result:" + result);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 页面处理，刷新数据
     */
    @Override
    public void onLoadingRefresh() {

    }

    /**
     * msgSearch 完成后的回调，按结果分别处理
     */
    @Override
    public void onMsgSearchComplete(NetworkParam param) {
        super.onMsgSearchComplete(param);
        if (param == null) {
            QLog.w(this.getClass().getSimpleName(), "onMsgSearchComplete null param");
            showError();
        } else {
            if (param.result == null) {
                QLog.d(this.getClass().getSimpleName(), "onMsgSearchComplete null param.result");
                showError();
            } else {
                // A null bstatus or a code of 0 counts as success, and any other code, for example
                // 1, counts as failure. Only a null param or a null result reaches showError in
                // this method, so failure handlers must update the loading view themselves.
                if (param.result.bstatus != null && param.result.bstatus.code != 0) {
                    // 表示数据处理有错误
                    QLog.d(this.getClass().getSimpleName(), "onMsgSearchComplete bstatus not ok");
                    onMsgResultFailure(param);
                } else {
                    onMsgResultSuccess(param);
                }
            }
        }
    }

    /**
     * 有回包数据时的处理
     */
    protected void onMsgResultSuccess(NetworkParam param) {
        QLog.d(this.getClass().getSimpleName(), "onMsgResultSuccess param.key:" + param.key);
    }

    /**
     * 业务错误的处理
     */
    protected void onMsgResultFailure(NetworkParam param) {
        QLog.d(this.getClass().getSimpleName(), "requestFailure param.key:" + param.key);
    }

    /**
     * 发送网络请求
     */
    public void startRequest(HomeBaseParam homeBaseParam, HomeServiceMap errorKey, RequestFeature... feature) {
        // Hands the param, the key and the features to Request together with the inherited
        // taskCallback, which receives the results.
        Request.startRequest(taskCallback, homeBaseParam, errorKey, feature);
    }

    /**
     * 展示loading
     */
    protected void showLoading() {
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
    }
    
    @Override
    public void onNetError(NetworkParam networkParam) {
        super.onNetError(networkParam);
        // A network failure runs the base handling first and then switches the loading view to its
        // error state.
        showError();
    }

    /**
     * 展示错误
     */
    protected void showError() {
        if (mLoadingView != null) {
            mLoadingView.showError();
        }
    }

    protected void showError(String message) {
        if (mLoadingView != null) {
            mLoadingView.showError(message);
        }
    }

    /**
     * 展示空白类型
     */
    protected void showEmpty() {
        if (mLoadingView != null) {
            mLoadingView.showEmpty();
        }
    }

    /**
     * 隐藏所有的view
     */
    protected void hideLoading() {
        if (mLoadingView != null) {
            mLoadingView.hide();
        }
    }
    
    @Override
    public void qStartActivity(Class<? extends Activity> clazz, Bundle bundle) {
        // An existing tag_from in the caller's bundle wins, and only a missing key is filled from
        // mUELog.second, so a page can override the value it passes on. Every navigation method
        // below repeats this null-to-new-bundle, fill-if-absent pattern.
        if (bundle == null) {
            bundle = new Bundle();
        }
        if (!bundle.containsKey("tag_from")) {
            bundle.putString("tag_from", mUELog.second);
        }
        super.qStartActivity(clazz, bundle);
    }

    /**
     * The overloads without a bundle pass null, which the full version replaces with a bundle that
     * holds only tag_from.
     */
    public void qStartActivity(Class<? extends Activity> clazz) {
        qStartActivity(clazz, null);
    }

    public void qBackToActivity(Class<? extends Activity> clazz) {
        qBackToActivity(clazz, null);
    }

    @Override
    public void qBackToActivity(Class<? extends Activity> clazz, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        if (!bundle.containsKey("tag_from")) {
            bundle.putString("tag_from", mUELog.second);
        }
        super.qBackToActivity(clazz, bundle);
    }

    @Override
    public void qStartActivityForResult(Class<? extends Activity> clazz, Bundle bundle, int requestCode) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        if (!bundle.containsKey("tag_from")) {
            bundle.putString("tag_from", mUELog.second);
        }
        super.qStartActivityForResult(clazz, bundle, requestCode);
    }

    public void qStartActivityForResult(Class<? extends Activity> clazz, int requestCode) {
        qStartActivityForResult(clazz, null, requestCode);
    }

    /**
     * The fragment variants are final, so subclasses cannot skip the tag_from step; these variants
     * call the base startFragment family directly.
     */
    public final void qStartFragment(Class<? extends QFragment> clazz) {
        qStartFragment(clazz, null);
    }

    public final void qStartFragment(Class<? extends QFragment> clazz, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        if (!bundle.containsKey("tag_from")) {
            bundle.putString("tag_from", mUELog.second);
        }
        startFragment(clazz, bundle);
    }

    public final void qStartFragmentForResult(Class<? extends QFragment> clazz, int requestCode) {
        qStartFragmentForResult(clazz, null, requestCode);
    }

    public final void qStartFragmentForResult(Class<? extends QFragment> clazz, Bundle data, int requestCode) {
        if (data == null) {
            data = new Bundle();
        }
        if (!data.containsKey("tag_from")) {
            data.putString("tag_from", mUELog.second);
        }
        startFragmentForResult(clazz, data, requestCode);
    }

    public final void qStartTransparentFragment(Class<? extends QFragment> clazz, Bundle data) {
        if (data == null) {
            data = new Bundle();
        }
        if (!data.containsKey("tag_from")) {
            data.putString("tag_from", mUELog.second);
        }
        startTransparentFragment(clazz, data);
    }

    public final void qStartTransparentFragmentForResult(Class<? extends QFragment> clazz, Bundle data,
            int requestCode) {
        if (data == null) {
            data = new Bundle();
        }
        if (!data.containsKey("tag_from")) {
            data.putString("tag_from", mUELog.second);
        }
        startTransparentFragmentForResult(clazz, data, requestCode);
    }

    public final void qBackToFragment(Class<? extends QFragment> clazz) {
        qBackToFragment(clazz, null);
    }

    public final void qBackToFragment(Class<? extends QFragment> clazz, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        if (!bundle.containsKey("tag_from")) {
            bundle.putString("tag_from", mUELog.second);
        }
        backToFragment(clazz, bundle);
    }
    
    /**
     * 打开全屏的webView
     */
    public void qOpenFullScreenWebView(String url) {
        Uri uri = Uri.parse(url);
        if(GlobalEnv.getInstance().getScheme().equalsIgnoreCase(uri.getScheme())){
            SchemeDispatcher.sendScheme(this, url);
        } else {
            try {
                SchemeDispatcher.sendScheme(this, GlobalEnv.getInstance().getScheme()+"://web/url?url="+ URLEncoder.encode(url, "utf-8")+"&hideType=2");
            } catch(Exception e) {
                // URLEncoder.encode with a charset name is declared to throw
                // UnsupportedEncodingException; any exception here is only logged, and nothing is
                // opened.
                QLog.e(this.getClass().getSimpleName(), "qOpenWebView exception:"+e);
            }
        }
    }

}
