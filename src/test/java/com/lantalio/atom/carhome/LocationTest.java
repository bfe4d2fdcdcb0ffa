/*
 * Robolectric tests of how the home page turns a location into requests: a fix first asks for
 * address info, and home info follows with or without a city. They count in-flight requests to see
 * what a new fix sends. They check how a timeout, a failed address lookup, a stopped page and a
 * missing permission each change that chain.
 */
package com.lantalio.atom.carhome;

import static com.lantalio.stubserver.HomeLauncher.fix;
import static com.lantalio.stubserver.HomeLauncher.launch;
import static com.lantalio.stubserver.HomeLauncher.settle;
import static com.lantalio.stubserver.HomeLauncher.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Looper;
import android.widget.ListView;

import com.lantalio.atom.carhome.ui.activity.HomeActivity;
import com.lantalio.patch.task.Request;
import com.lantalio.stubserver.HomeLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import qunar.sdk.location.QLocation;

/**
 * The location chain of the home page: fix, address info, home info.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationTest extends ServerTest {

    private static int recommendations(HomeActivity activity) {
        // Counts the rows of the recommendation list, the part of home info that differs per city.
        return ((ListView) activity.findViewById(R.id.recommend_journey_list)).getAdapter().getCount();
    }

    private static QLocation at(double latitude, double longitude) {
        Location location = new Location("test");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Wraps an Android Location so the activity's location callback can be called directly,
        // with no location provider involved.
        return new QLocation(location);
    }

    @Test
    public void fixLeadsToAddressThenHomeInfoOfThatCity() throws Exception {
        HomeActivity activity = (HomeActivity) launch();
        fix(31.2201, 121.4612);
        settle();
        ListView list = activity.findViewById(R.id.recommend_journey_list);
        // The Shanghai fix yields that city's two recommendations instead of the four a city-less
        // request gets.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("上海 - 杭州", texts(list.getAdapter().getView(0, null, list)).get(0));

        // The coordinates the server answered are kept: that point again sends nothing.
        activity.onReceiveLocation(at(31.232, 121.475));
        assertEquals(0, Request.inFlight());
        // The original fix point differs from the kept coordinates, so it starts one new request.
        activity.onReceiveLocation(at(31.2201, 121.4612));
        assertEquals(1, Request.inFlight());
    }

    @Test
    public void timeoutAndAddressFailureSendHomeInfoWithoutCity() throws Exception {
        HomeActivity activity = (HomeActivity) launch();
        // No fix arrives within 15 idle seconds, so location times out and home info is asked
        // without a city, giving four recommendations.
        shadowOf(Looper.getMainLooper()).idleFor(15, TimeUnit.SECONDS);
        settle();
        assertEquals(4, recommendations(activity));

        HomeActivity far = (HomeActivity) launch();
        // The address service cannot place this fix, so home info again goes out without a city.
        fix(10, 10);
        settle();
        assertEquals(4, recommendations(far));
    }

    @Test
    public void stoppingThePageStopsLocation() throws Exception {
        // Permission is granted up front so that location really starts before the page is paused
        // and stopped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        controller.pause().stop();
        fix(39.908, 116.397);
        shadowOf(Looper.getMainLooper()).idleFor(15, TimeUnit.SECONDS);
        // A fix after stop starts no request, even with 15 seconds of idling that would otherwise
        // end in a timeout.
        assertEquals(0, Request.inFlight());
    }

    @Test
    public void permissionIsAskedAndItsResultReachesTheFacade() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // requestPermission passes the request code through unchanged.
        activity.requestPermission(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 5);
        assertEquals(5, shadowOf(activity).getLastRequestedPermission().requestCode);

        settle();
        fix(39.908, 116.397);
        // Without the permission, a fix starts nothing.
        assertEquals(0, Request.inFlight());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Forwarding the granted result lets the next fix start its address request.
        activity.onRequestPermissionsResult(5, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        fix(39.908, 116.397);
        assertEquals(1, Request.inFlight());
    }
}
