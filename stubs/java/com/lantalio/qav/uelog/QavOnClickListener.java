package com.lantalio.qav.uelog;

import android.view.View;

/**
 * Stand-in for the host's logged click listener: sets the listener (null clears it).
 */
public final class QavOnClickListener {

    public static void setOnClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }
}
