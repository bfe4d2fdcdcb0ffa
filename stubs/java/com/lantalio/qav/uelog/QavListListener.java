package com.lantalio.qav.uelog;

import android.widget.AdapterView;

/**
 * Stand-in for the host's logged item click listener: sets the listener (null clears it).
 */
public final class QavListListener {

    public static void setOnItemClickListener(AdapterView<?> view, AdapterView.OnItemClickListener listener) {
        view.setOnItemClickListener(listener);
    }
}
