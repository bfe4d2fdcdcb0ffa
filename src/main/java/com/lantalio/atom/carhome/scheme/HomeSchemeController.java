/*
 * Forwards the data URL of the intent that a home activity received, together with that activity,
 * to SchemeDispatcher in one static call.
 */
package com.lantalio.atom.carhome.scheme;

import android.app.Activity;
import android.content.Intent;

import com.lantalio.core.basectx.SchemeDispatcher;

/**
 * 首页收到的 scheme：首页已展示，在其上打开 URL 所指的页面
 */
public final class HomeSchemeController {

    public static void parseScheme(Activity activity, Intent intent) {
        SchemeDispatcher.sendScheme(activity, intent.getDataString());
    }
}
