/*
 * Shows a list's loading, error or empty state, or hides it, inside a vertical LinearLayout built
 * from an inflated layout (from the LoadingView_layout attribute or a default). Each show method
 * makes the whole view visible, turns on one panel and turns off the others. showLoading starts an
 * endless spin on the refresh image, and every other state, hide and detaching from the window
 * stop it. The loading panel, error panel and error text are injected only outside the layout
 * editor, and the show methods use them without null checks. Retry clicks reach the listener only
 * after setRefreshListener has been called.
 */
package com.lantalio.atom.carhome.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantalio.atom.carhome.R;
import com.lantalio.atom.carhome.Styleable;
import com.lantalio.framework.utils.inject.From;
import com.lantalio.framework.utils.inject.Injector;
import com.lantalio.framework.view.listener.QOnClickListener;
import com.lantalio.qav.uelog.QavOnClickListener;

/**
 * <p><font color='#f96a2b'>1)列表正在加载中，展示加载中的View（默认时）   </font><p/>
 * <p><font color='#f96a2b'>2)列表加载出错，重新加载    （可以用于有布局需求的页面出错重试）    </font><p/>
 * <p><font color='#f96a2b'>3)列表加载返回为空，展示配置的空提示</font><p/>
 */
public class HomeLoadingView extends LinearLayout {

    /**
     * Filled by Injector.inject in the constructor, which is skipped in edit mode, so these stay
     * null in the layout editor preview.
     */
    @From(R.id.loading_view)
    private ViewGroup mLoadingView;

    @From(R.id.error_view)
    private ViewGroup mErrorView;

    @From(R.id.error_msg)
    private TextView mErrorMsg;

    /**
     * This and the fields below are found with findViewById and are null when the layout has no
     * view with that id, so each use checks them first.
     */
    private ImageView mLoadingRefreshAnim;

    private ViewGroup mEmptyView;
    private TextView mEmptyMsg;

    private Button mRetryBtn;

    /**
     * Text used by showEmpty(): the emptyMsg attribute, or else the empty message text the layout
     * was inflated with.
     */
    private String mDefaultEmptyMsg;
    private String mDefaultErrorMsg;

    /**
     * 有重试按钮时为其添加监听，否则为出错视图添加监听
     *
     * @param listener refresh listener
     */
    public void setRefreshListener(RefreshListener listener) {
        // The handlers below read this field when clicked, so a later call changes which listener
        // runs. Only one view gets a handler: the retry button if the layout has one, otherwise
        // the whole error panel.
        this.mRefreshListener = listener;
        if (mRetryBtn != null) {
            QavOnClickListener.setOnClickListener(mRetryBtn, new QOnClickListener() {
                @Override
                public void onClick(View v) {
                    super.onClick(v);
                    mRefreshListener.onLoadingRefresh();
                }
            });
        } else {
            QavOnClickListener.setOnClickListener(mErrorView, new QOnClickListener() {
                @Override
                public void onClick(View v) {
                    super.onClick(v);
                    mRefreshListener.onLoadingRefresh();
                }
            });
        }

    }

    /**
     * Stays null until setRefreshListener; the click handlers are registered only by that call.
     */
    RefreshListener mRefreshListener;

    public interface RefreshListener {
        /**
         * 刷新列表
         */
        public void onLoadingRefresh();
    }

    public HomeLoadingView(Context context) {
        // Null attributes keep the default layout and take the empty text from that layout.
        this(context, null);
    }

    /**
     * 从属性中读取布局和默认空提示
     */
    public HomeLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Default layout, used when there are no attributes or LoadingView_layout is not set.
        int resId = R.layout.atom_home_loading_view;
        if (attrs != null) {
            // LoadingView_layout is read as the layout resource and LoadingView_emptyMsg as the default
            // empty text.
            TypedArray ta = context.obtainStyledAttributes(attrs, Styleable.LoadingView);
            // Falls back to the default layout when the attribute is absent.
            resId = ta.getResourceId(Styleable.LoadingView_layout, R.layout.atom_home_loading_view);
            mDefaultEmptyMsg = ta.getString(Styleable.LoadingView_emptyMsg);
            ta.recycle();
        }

        // Inflated with no parent, so the root's XML layout params are dropped and replaced with
        // MATCH_PARENT below.
        View view = LayoutInflater.from(context).inflate(resId, null);

        // In edit mode the layout is not added or injected, but the lookups below still run on the
        // detached view.
        if (!isInEditMode()) {
            LayoutParams contentLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            view.setLayoutParams(contentLp);

            setOrientation(LinearLayout.VERTICAL);
            addView(view);

            Injector.inject(this, view, false);
        }
        mRetryBtn = (Button) view.findViewById(R.id.retry_btn);
        mEmptyView = (ViewGroup) view.findViewById(R.id.empty_view);
        mEmptyMsg = (TextView) view.findViewById(R.id.empty_message_view);
        mLoadingRefreshAnim = (ImageView) view.findViewById(R.id.loading_refresh_anim);
        // Read before any showEmpty(msg) call can overwrite the text, so it holds the layout's own
        // text.
        if (TextUtils.isEmpty(mDefaultEmptyMsg)) {
            if (mEmptyMsg != null)
                mDefaultEmptyMsg = mEmptyMsg.getText().toString();
        }
        // Captured once so showError(null) restores the layout's text after a custom message. In the
        // layout editor preview nothing is injected, so there is no error text to capture.
        if (mErrorMsg != null)
            mDefaultErrorMsg = mErrorMsg.getText().toString();
    }

    /**
     * 显示 加载中页面
     */
    public void showLoading() {
        // The whole view is made visible too, since hide() may have set it GONE.
        setVisibility(VISIBLE);
        mLoadingView.setVisibility(VISIBLE);
        mErrorView.setVisibility(GONE);
        if (mEmptyView != null) {
            mEmptyView.setVisibility(GONE);
        }

        if (mLoadingRefreshAnim != null) {
            // Spins from 0 to 359 degrees around the image's center (0.5 of its width and height),
            // one turn per 1000 ms, repeating forever until clearAnimation. A new animation
            // replaces the old one on each call.
            RotateAnimation anim = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            anim.setDuration(1000);
            anim.setRepeatCount(Animation.INFINITE);
            AnimationSet as = new AnimationSet(true);
            as.addAnimation(anim);
            mLoadingRefreshAnim.startAnimation(as);
        }
    }

    /**
     * 显示空页面
     */
    public void showEmpty() {
        // Without an empty panel, no visibility changes, so whatever panel was shown stays; only
        // the spin stops.
        if (mEmptyView != null) {
            setVisibility(VISIBLE);
            mLoadingView.setVisibility(GONE);
            mErrorView.setVisibility(GONE);
            mEmptyView.setVisibility(VISIBLE);
            mEmptyMsg.setText(mDefaultEmptyMsg);
        }

        if (mLoadingRefreshAnim != null) {
            mLoadingRefreshAnim.clearAnimation();
        }
    }

    /**
     * 显示特定msg的空页面
     */
    public void showEmpty(String msg) {
        // msg is shown once and mDefaultEmptyMsg is not changed, so a later showEmpty() brings
        // back the default text.
        if (mEmptyView != null) {
            setVisibility(VISIBLE);
            mLoadingView.setVisibility(GONE);
            mErrorView.setVisibility(GONE);
            mEmptyView.setVisibility(VISIBLE);
            mEmptyMsg.setText(msg);
        }

        if (mLoadingRefreshAnim != null) {
            mLoadingRefreshAnim.clearAnimation();
        }
    }

    /**
     * 显示默认出错页面
     */
    public void showError() {
        // Null selects the text captured from the layout at construction.
        showError(null);
    }

    /**
     * 显示特定msg的出错页面
     */
    public void showError(String msg) {
        setVisibility(VISIBLE);
        mLoadingView.setVisibility(GONE);
        mErrorView.setVisibility(VISIBLE);
        // Only null selects the default; an empty string is shown as blank text.
        if (msg == null) {
            mErrorMsg.setText(mDefaultErrorMsg);
        } else {
            mErrorMsg.setText(msg);
        }

        if (mEmptyView != null) {
            mEmptyView.setVisibility(GONE);
        }

        if (mLoadingRefreshAnim != null) {
            mLoadingRefreshAnim.clearAnimation();
        }
    }

    /**
     * Child panel visibilities are left as they were; the next show call sets them again.
     */
    public void hide() {
        setVisibility(View.GONE);
        if (mLoadingRefreshAnim != null) {
            mLoadingRefreshAnim.clearAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the endless spin when the view leaves the window, even if no hide call came.
        super.onDetachedFromWindow();
        if (mLoadingRefreshAnim != null) {
            mLoadingRefreshAnim.clearAnimation();
        }
    }

}
