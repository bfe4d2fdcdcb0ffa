/*
 * Makes a ListView measure itself at the full height of all its rows, so that an outer scrolling
 * parent does the scrolling instead of the list.
 */
package com.lantalio.atom.carhome.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 不自己滚动的 ListView：高度为全部行的高度，随页面一起滚动
 */
public class UnableScrollListView extends ListView {

    public UnableScrollListView(Context context) {
        super(context);
    }

    public UnableScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps the mode in the top two bits, so MAX_VALUE >> 2 is the largest size it
        // can hold; AT_MOST with that size makes ListView add up every row's height instead of
        // fitting one screen.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
