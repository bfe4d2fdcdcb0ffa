/*
 * Robolectric tests of app start-up: which proxy and scheme HomeApplication sets in each
 * environment, which start URLs HomeActivity passes on, and when its debug entry appears. The
 * carhome.env property picks the environment. backToRelease clears it after each test, so later
 * tests run with release values.
 */
package com.lantalio.atom.carhome;

import static com.lantalio.atom.carhome.HomeActivityTest.nextStartedUrl;
import static com.lantalio.stubserver.HomeLauncher.launch;
import static com.lantalio.stubserver.HomeLauncher.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lantalio.atom.carhome.ui.activity.HomeActivity;
import com.lantalio.atomenv.GlobalEnv;
import com.lantalio.libtask.ProxyConfig;
import com.lantalio.patch.task.Request;
import com.lantalio.stubserver.HomeLauncher;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start, its environments and the URLs it is started with.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends ServerTest {

    @After
    public void backToRelease() {
        // Clearing the default URL undoes what the dev start in the first test set on the shared
        // ProxyConfig singleton.
        System.clearProperty("carhome.env");
        ProxyConfig.getInstance().setDefaultUrl(null);
    }

    @Test
    public void homeApplicationSetsDevValuesInDevOnly() {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(app, HomeApplication.getInstance());
        // Outside dev, the proxy URL is the one the carhome.proxy.url property supplies.
        assertEquals(System.getProperty("carhome.proxy.url"), ProxyConfig.getInstance().getUrl());

        System.setProperty("carhome.env", "dev");
        // Running onCreate again applies the dev values to the singletons that already exist.
        app.onCreate();
        assertEquals("http://proxy-beta.example/pitcher-proxy", ProxyConfig.getInstance().getUrl());
        assertEquals("qunaraphone", GlobalEnv.getInstance().getScheme());
        // The second start sends no request.
        assertEquals(0, Request.inFlight());
    }

    private static Activity startedWith(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // setup drives create, start and resume, so the activity has already handled its intent
        // when it is returned.
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    @Test
    public void urlInTheAppSchemeOpensItsPageAndAnotherNothing() {
        assertEquals("qunarcaraphone://car/SelfDrive", nextStartedUrl(startedWith("qunarcaraphone://car/SelfDrive")));
        // A URL outside the app scheme starts no activity.
        assertNull(nextStartedUrl(startedWith("http://other.example/car/SelfDrive")));
    }

    @Test
    public void debugEntryShowsOutsideReleaseOnly() throws Exception {
        // In release the config entry stays hidden.
        assertEquals(View.GONE, launch().findViewById(R.id.config).getVisibility());

        System.setProperty("carhome.env", "beta");
        Activity activity = launch();
        activity.findViewById(R.id.config).performClick();
        assertEquals("http://debug.example/lm?pn=com.lantalio.atom.debugsetting", nextStartedUrl(activity));
    }
}
