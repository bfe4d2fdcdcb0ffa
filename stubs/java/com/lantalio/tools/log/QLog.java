package com.lantalio.tools.log;

import android.util.Log;

/**
 * Stand-in for the host's logger: writes to android.util.Log.
 */
public final class QLog {

    public static void d(String tag, String message, Object... args) {
        Log.d(tag, message);
    }

    public static void w(String tag, String message, Object... args) {
        Log.w(tag, message);
    }

    public static void e(String tag, String message, Object... args) {
        Log.e(tag, message);
    }

    public static void e(Throwable throwable) {
        Log.e("QLog", String.valueOf(throwable), throwable);
    }
}
