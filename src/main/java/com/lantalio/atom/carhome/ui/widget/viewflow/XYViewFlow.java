/*
 * Shows one adapter view at a time and pages it by a horizontal swipe, or every three seconds once
 * the auto-flow timer runs. setSelection is the path every page change takes: it offers the
 * current child to the adapter as its convert view and reports the position to an attached
 * CircleFlowIndicator. Call setSideBuffer before setFlowIndicator and setAdapter, because both
 * pass its value on as the dot count.
 */
package com.lantalio.atom.carhome.ui.widget.viewflow;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.FrameLayout;

/**
 * 横向翻页：一次展示一个 adapter 视图，横向滑动翻一页，自动翻页定时前进一页
 */
public class XYViewFlow extends FrameLayout {

    private static final long TIME_SPAN = 3000;

    /**
     * The handler runs on the main looper, so the auto-flow runnable changes the views on the UI
     * thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mTouchSlop;
    private Adapter mAdapter;
    private CircleFlowIndicator mIndicator;
    private int mCurrent;
    private int mSideBuffer;
    private float mDownX;

    private final Runnable mAutoFlow = new Runnable() {
        @Override
        public void run() {
            // Reposting after each step keeps the timer going; at the last item moveBy does
            // nothing, but the timer still fires every period.
            moveBy(1);
            mHandler.postDelayed(this, TIME_SPAN);
        }
    };

    public XYViewFlow(Context context) {
        this(context, null);
    }

    public XYViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
        setSelection(0);
    }

    /**
     * The real number of items, while the adapter may report more to loop.
     */
    public void setSideBuffer(int sideBuffer) {
        mSideBuffer = sideBuffer;
    }

    public void setFlowIndicator(CircleFlowIndicator indicator) {
        mIndicator = indicator;
        indicator.onSwitched(mSideBuffer, mCurrent);
    }

    public void setSelection(int position) {
        mCurrent = position;
        // The single child is offered as the convert view, so the adapter may rebind it instead of
        // building a new one.
        View old = getChildCount() > 0 ? getChildAt(0) : null;
        // A missing adapter or an out-of-range position empties the flow, while mCurrent keeps the
        // requested value.
        if (mAdapter == null || position >= mAdapter.getCount()) {
            removeAllViews();
            return;
        }
        View view = mAdapter.getView(position, old, this);
        // Only a different view replaces the child; a rebound view stays attached and simply shows
        // the new data.
        if (view != old) {
            removeAllViews();
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (mIndicator != null) {
            mIndicator.onSwitched(mSideBuffer, position);
        }
    }

    public void startAutoFlowTimer() {
        // Removing the runnable first keeps repeated starts from queuing several copies and paging
        // faster.
        mHandler.removeCallbacks(mAutoFlow);
        mHandler.postDelayed(mAutoFlow, TIME_SPAN);
    }

    public void stopAutoFlowTimer() {
        mHandler.removeCallbacks(mAutoFlow);
    }

    private void moveBy(int step) {
        int target = mCurrent + step;
        // Steps that would leave 0..count-1 are dropped, so the flow does not wrap around here.
        if (mAdapter != null && target >= 0 && target < mAdapter.getCount()) {
            setSelection(target);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // The down point is recorded here as well, because a child that takes the down event
            // keeps it from reaching onTouchEvent.
            mDownX = ev.getX();
        }
        // Only a move wider than the touch slop is taken away from the children, so taps still
        // reach them.
        return ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - mDownX) > mTouchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            float dx = ev.getX() - mDownX;
            if (Math.abs(dx) > mTouchSlop) {
                // A leftward swipe (negative dx) goes to the next item: a down at 300 and an up at
                // 100 give dx -200 and a step of +1.
                moveBy(dx < 0 ? 1 : -1);
            }
        }
        // Consuming every event keeps the rest of the down-to-up sequence coming here.
        return true;
    }
}
