/*
 * Builds HomeActivity under Robolectric, with ServerTest starting the replacement server before
 * each test and settling its requests after, and checks the intents that the activity's helpers
 * and a fragment's helpers start. Each test opens the activity through openedFrom with or without
 * a tag_from extra. It then takes the started intents from the Robolectric shadow in the order
 * they were started and checks their tag_from, flags, target class, fragment name and request
 * code.
 */
package com.lantalio.atom.carhome.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import com.lantalio.atom.carhome.ServerTest;
import com.lantalio.atom.carhome.model.JourneyOrderInfoModel;
import com.lantalio.atom.carhome.model.JourneyOrderInfoWrapperModel;
import com.lantalio.atom.carhome.ui.fragment.HomeBaseFragment;
import com.lantalio.atom.carhome.ui.fragment.JourneyOrderFlowFragment;
import com.lantalio.core.basectx.launcherfragment.TransparentFragmentActivity;
import com.lantalio.stubserver.HomeLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

/**
 * The navigation helpers of HomeBaseActivity and HomeBaseFragment.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest extends ServerTest {

    /**
     * Builds a fully set-up HomeActivity; tag_from goes on its intent only when given, so null
     * covers the case with no extra.
     */
    private static HomeActivity openedFrom(String tagFrom) {
        Intent intent = new Intent();
        if (tagFrom != null) {
            intent.putExtra("tag_from", tagFrom);
        }
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    @Test
    public void activityHelpersCarryTagFrom() {
        HomeActivity activity = openedFrom("555");
        activity.qStartActivity(HomeActivity.class);
        // The started intent is expected to carry the activity's own tag_from, 555.
        assertEquals("555", shadowOf(activity).getNextStartedActivity().getStringExtra("tag_from"));

        Bundle own = new Bundle();
        own.putString("tag_from", "9");
        // A tag_from already in the caller's bundle, 9, is expected to win over the activity's
        // 555.
        activity.qStartActivityForResult(HomeActivity.class, own, 3);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("9", started.intent.getStringExtra("tag_from"));
        assertEquals(3, started.requestCode);

        // Going back is expected to keep 555 and to add FLAG_ACTIVITY_CLEAR_TOP.
        activity.qBackToActivity(HomeActivity.class);
        Intent back = shadowOf(activity).getNextStartedActivity();
        assertEquals("555", back.getStringExtra("tag_from"));
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        HomeActivity plain = openedFrom(null);
        // With no tag_from on the activity, the fragment page is expected to get 372 and to open
        // as TransparentFragmentActivity, with the fragment's class name under _fragmentName_key.
        plain.qStartFragment(JourneyOrderFlowFragment.class);
        Intent fragment = shadowOf(plain).getNextStartedActivity();
        assertEquals("372", fragment.getStringExtra("tag_from"));
        assertEquals(TransparentFragmentActivity.class.getName(), fragment.getComponent().getClassName());
        assertEquals(JourneyOrderFlowFragment.class.getName(), fragment.getStringExtra("_fragmentName_key"));
    }

    @Test
    public void fullScreenWebViewKeepsAppUrlsAndWrapsOthers() {
        HomeActivity activity = openedFrom(null);
        // A URL in the app's scheme, here in mixed case, is expected to be started unchanged; any
        // other URL is percent-encoded into the url parameter of a web URL with hideType=2.
        activity.qOpenFullScreenWebView("QunarCarAphone://car/SelfDrive");
        assertEquals("QunarCarAphone://car/SelfDrive", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.qOpenFullScreenWebView("http://a.example/b?c=1");
        assertEquals("qunarcaraphone://web/url?url=http%3A%2F%2Fa.example%2Fb%3Fc%3D1&hideType=2",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void hasPermissionFollowsTheGrant() {
        HomeActivity activity = openedFrom(null);
        // Expected false before the grant and true after it, so the result follows the
        // application's granted permissions.
        assertFalse(activity.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        assertTrue(activity.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION));
    }

    @Test
    public void fragmentOpensAsPageAndItsHelpersCarryTagFrom() {
        // The journey list travels as a Serializable ArrayList under JOURNEY_ORDER_INFO_LIST; its
        // one entry's endPlace is the text the page must show.
        JourneyOrderInfoWrapperModel journey = new JourneyOrderInfoWrapperModel();
        journey.journeyOrderInfo = new JourneyOrderInfoModel();
        journey.journeyOrderInfo.orderType = 3;
        journey.journeyOrderInfo.endPlace = "外滩酒店";
        ArrayList<JourneyOrderInfoWrapperModel> journeys = new ArrayList<JourneyOrderInfoWrapperModel>();
        journeys.add(journey);
        Bundle args = new Bundle();
        args.putSerializable(JourneyOrderFlowFragment.JOURNEY_ORDER_INFO_LIST, journeys);
        HomeActivity activity = openedFrom("555");
        activity.qStartFragment(JourneyOrderFlowFragment.class, args);

        // The intent the activity started is run as a real TransparentFragmentActivity, which
        // places the fragment in android.R.id.content, where it is looked up next.
        TransparentFragmentActivity page = Robolectric.buildActivity(TransparentFragmentActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        HomeBaseFragment fragment = (HomeBaseFragment) page.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // The page is expected to show the end place from the arguments.
        assertTrue(HomeLauncher.texts(fragment.getView()).contains("外滩酒店"));

        fragment.qStartActivity(HomeActivity.class);
        // The fragment's helpers are expected to carry the 555 of the activity that opened its
        // page.
        assertEquals("555", shadowOf(page).getNextStartedActivity().getStringExtra("tag_from"));
        // A null bundle is expected to still yield tag_from 555 and the fragment's class name.
        fragment.qStartTransparentFragmentForResult(JourneyOrderFlowFragment.class, null, 4);
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        assertEquals("555", started.intent.getStringExtra("tag_from"));
        assertEquals(JourneyOrderFlowFragment.class.getName(), started.intent.getStringExtra("_fragmentName_key"));
        // The support library puts a fragment index in the high 16 bits of a request code started
        // from a fragment, so only the low 16 bits are expected to equal 4.
        assertEquals(4, started.requestCode & 0xffff);
    }
}
