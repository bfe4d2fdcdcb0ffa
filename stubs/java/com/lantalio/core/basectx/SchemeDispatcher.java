package com.lantalio.core.basectx;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

/**
 * Stand-in for the host framework's URL router: opens a URL as an ACTION_VIEW intent, and logs
 * it when nothing handles it.
 */
public final class SchemeDispatcher {

    private static final String TAG = "SchemeDispatcher";

    public static void sendScheme(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no page for " + url);
        }
    }

    public static void sendSchemeForResult(Activity activity, String url, int requestCode) {
        try {
            activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), requestCode);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no page for " + url);
        }
    }
}
