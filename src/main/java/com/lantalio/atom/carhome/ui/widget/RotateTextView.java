/*
 * Draws a TextView turned 45 degrees about its centre. Only what TextView.onDraw paints, such as
 * the text, is turned; View.draw paints the background before onDraw, so the background stays
 * upright.
 */
package com.lantalio.atom.carhome.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 角标：旋转 45 度绘制的 TextView
 */
public class RotateTextView extends TextView {

    public RotateTextView(Context context) {
        super(context);
    }

    public RotateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Saving first and restoring after keeps the rotation from leaking into anything drawn
        // later on the same canvas.
        canvas.save();
        canvas.rotate(45, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }
}
