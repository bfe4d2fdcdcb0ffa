package com.lantalio.core.basectx.launcherfragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lantalio.core.basectx.fragment.QFragment;

/**
 * Stand-in for the host framework's fragment launcher: a fragment opens as a page of
 * TransparentFragmentActivity, which reads the fragment's class name under FRAGMENT_NAME_KEY.
 */
public final class LauncherFragmentUtils {

    public static final String FRAGMENT_NAME_KEY = "_fragmentName_key";

    public static void startFragment(Activity activity, Class<? extends QFragment> clazz, Bundle bundle) {
        activity.startActivity(intent(activity, clazz, bundle));
    }

    /**
     * The intent that opens the fragment, with the bundle as its extras.
     */
    public static Intent intent(Context context, Class<? extends QFragment> clazz, Bundle bundle) {
        Intent intent = new Intent(context, TransparentFragmentActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent.putExtra(FRAGMENT_NAME_KEY, clazz.getName());
    }
}
