/*
 * Abstract base for home page entry tiles. The constructor inflates a shared frame into itself (a
 * sales flag and a content container), injects those views and then calls onInit, where a subclass
 * adds its content through onContentChildViewCreated. setEntryItem sets the flag, an opaque
 * background, the subclass content via onUpdate, and the jump URL. The view takes every touch
 * itself and treats a release as a click when it comes more than 500 ms after the last release and
 * the finger moved under 200 px. A click dims the background and sends the scheme; a window
 * visibility change makes it opaque again.
 */
package com.lantalio.atom.carhome.ui.view;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.lantalio.atom.carhome.R;
import com.lantalio.atom.carhome.a.c.CommonUtils;
import com.lantalio.atom.carhome.request.result.HomePageEntryResult;
import com.lantalio.atom.carhome.ui.widget.RotateTextView;
import com.lantalio.framework.utils.inject.From;
import com.lantalio.framework.utils.inject.Injector;
import com.lantalio.tools.log.QLog;

/**
 * Module entry view
 */
public abstract class ModuleEntryView extends RelativeLayout {
    private static final String TAG = "ModuleEntryView";

    @From(R.id.sales_flag)
    private RotateTextView mFlagView;

    @From(R.id.content_container)
    private FrameLayout mContentContainer;

    private long mLastClickTime;

    private float mLastX;
    private float mLastY;
    private String mSchemaUrl;

    /**
     * onInit runs here, before subclass field initializers, so a subclass must not give
     * initializers to fields that onInit sets.
     */
    public ModuleEntryView(Context context) {
        super(context);
        inflate(context, R.layout.atom_home_module_entry_item, this);
        Injector.inject(this);
        onInit(context);
    }

    public int getEntryHeight() {
        return getResources().getDimensionPixelSize(R.dimen.atom_home_dip_120px);
    }

    public void setEntryItem(HomePageEntryResult.ModuleEntryItem entryItem) {
        // A null or empty flag hides the badge.
        if (TextUtils.isEmpty(entryItem.flag)) {
            mFlagView.setVisibility(GONE);
        } else {
            mFlagView.setVisibility(VISIBLE);
            mFlagView.setText(entryItem.flag);
        }
        // OR-ing forces full alpha whatever the item's top byte holds, e.g. 0x3366CC becomes
        // 0xFF3366CC.
        setBackgroundColor(0xFF000000 | entryItem.backgroundColor);
        onUpdate(entryItem);
        // Read only when a click is accepted in dispatchTouchEvent.
        mSchemaUrl = entryItem.jumpUrl;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Restores full opacity after the 0xB2 click dim; the background exists once setEntryItem
        // has set a color.
        getBackground().setAlpha(0xFF);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = ev.getX();
                mLastY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                // mLastClickTime is updated on every release, even rejected ones, so quick taps
                // keep being rejected: after an accepted release at 1000 ms, one at 1300 (300
                // later) and one at 1700 (400 later) both fail.
                long now = SystemClock.elapsedRealtime();
                long spaceTime = now - mLastClickTime;
                QLog.d(TAG, "space time:" + spaceTime);
                if (spaceTime > 500) {
                    float sx = Math.abs(ev.getX() - mLastX);
                    float sy = Math.abs(ev.getY() - mLastY);
                    QLog.d(TAG, "sx:" + sx + ",sy:" + sy);
                    // only treat the touch as a click if it did not move too far
                    if ((sx >= sy && sx < 200)
                            || (sy >= sx && sy < 200)) {
                        getBackground().setAlpha(0xB2);
                        CommonUtils.sendScheme(getContext(), mSchemaUrl);
                    }
                }
                mLastClickTime = now;
                break;
            default:
                break;
        }
        // Returning true for every event keeps touches from reaching children, and move and cancel
        // events are ignored.
        return true;
    }

    /**
     * Every subclass places its content through this call from onInit.
     */
    protected void onContentChildViewCreated(View child) {
        mContentContainer.addView(child);
    }

    protected abstract void onInit(Context context);

    protected abstract void onUpdate(Object data);
}
