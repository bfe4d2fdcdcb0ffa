package com.lantalio.core.basectx.launcherfragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * Stand-in for the host framework's fragment page: creates the fragment named in the intent,
 * with the extras as its arguments, and shows it.
 */
public class TransparentFragmentActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            Fragment fragment = Fragment.instantiate(this,
                    extras.getString(LauncherFragmentUtils.FRAGMENT_NAME_KEY), extras);
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }
    }
}
