package com.lantalio.framework.view.listener;

import android.view.View;

/**
 * Stand-in for the host framework's click listener base; its own onClick does nothing.
 */
public class QOnClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
    }
}
