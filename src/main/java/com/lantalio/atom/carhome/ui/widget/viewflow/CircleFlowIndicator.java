/*
 * Draws one dot per flow item in a centred row, the active dot with one paint and the rest with
 * the other. XYViewFlow drives it through onSwitched, passing its side buffer as the count and its
 * adapter position, which may exceed the count when the adapter loops. The view asks for a new
 * layout only when the count changes, because only the width depends on it.
 */
package com.lantalio.atom.carhome.ui.widget.viewflow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆点指示器：每项一个圆点，当前页的圆点另一种颜色
 */
public class CircleFlowIndicator extends View {

    private final Paint mActivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mInactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The radius is 3 density-independent pixels, converted to pixels once at construction.
     */
    private final float mRadius;
    private int mCount;
    private int mActiveDot;

    public CircleFlowIndicator(Context context) {
        this(context, null);
    }

    public CircleFlowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = 3 * getResources().getDisplayMetrics().density;
        mActivePaint.setColor(0xFFFF7F00);
        mInactivePaint.setColor(0xFFCCCCCC);
    }

    /**
     * Called by the flow each time it moves: count dots, the position's one active.
     */
    void onSwitched(int count, int position) {
        if (count != mCount) {
            requestLayout();
        }
        mCount = count;
        // The modulo folds a looped adapter position onto a dot: with 3 dots, position 4 lights
        // dot 1. A count of 0 gives an active index of 0 and no dots at all.
        mActiveDot = count > 0 ? position % count : 0;
        invalidate();
    }

    public int getActiveDot() {
        return mActiveDot;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each dot takes a slot of four radii, its diameter plus one radius of space on each side:
        // 3 dots at density 2 give radius 6 and a width of 72 plus padding.
        int width = (int) (mCount * mRadius * 4) + getPaddingLeft() + getPaddingRight();
        int height = (int) (mRadius * 4) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Starting at half the spare width centres the row; dot i sits two radii into its slot, so
        // dot 0's centre is at left + 2r.
        float left = (getWidth() - mCount * mRadius * 4) / 2;
        for (int i = 0; i < mCount; i++) {
            canvas.drawCircle(left + mRadius * (4 * i + 2), getHeight() / 2f, mRadius,
                    i == mActiveDot ? mActivePaint : mInactivePaint);
        }
    }
}
