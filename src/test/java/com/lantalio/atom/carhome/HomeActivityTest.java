/*
 * Robolectric tests of the home page against a stub server. They cover the built-in grid shown
 * before any reply; the grid, banners, red dots, journey cards and recommendations that replies
 * draw; the URL each tap starts; and the loading and error views. Tests that need no server point
 * carhome.proxy.url at an unreachable port. Some feed results straight to onMsgSearchComplete as a
 * NetworkParam holding a service key and a result, so the network is bypassed. Sign-in state lives
 * in a singleton, which is why signOut resets it after every test.
 */
package com.lantalio.atom.carhome;

import static com.lantalio.stubserver.HomeLauncher.fix;
import static com.lantalio.stubserver.HomeLauncher.launch;
import static com.lantalio.stubserver.HomeLauncher.settle;
import static com.lantalio.stubserver.HomeLauncher.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.lantalio.atom.carhome.request.HomeServiceMap;
import com.lantalio.atom.carhome.request.result.HomePageEntryResult;
import com.lantalio.atom.carhome.request.result.HomePageInfoResult.RecommendJourneyInfo;
import com.lantalio.atom.carhome.ui.activity.HomeActivity;
import com.lantalio.atom.carhome.ui.adapter.JourneyContentAdapter;
import com.lantalio.atom.carhome.ui.view.IconLabelModuleEntryView;
import com.lantalio.atom.carhome.ui.view.SingleLabelModuleEntryView;
import com.lantalio.atom.carhome.ui.view.TopBottomLabelModuleEntryView;
import com.lantalio.atom.carhome.ui.widget.viewflow.CircleFlowIndicator;
import com.lantalio.libtask.ProxyConfig;
import com.lantalio.patch.task.BaseResult;
import com.lantalio.patch.task.NetworkParam;
import com.lantalio.patch.util.UCUtils;
import com.lantalio.stubserver.HomeLauncher;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * The home page as the app joins it: HomeApplication and HomeActivity from the manifest, the
 * replacement server answering over loopback.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest extends ServerTest {

    /** Nothing listens on port 1 of this machine. */
    static final String UNREACHABLE = "http://127.0.0.1:1/home";

    @After
    public void signOut() {
        UCUtils.getInstance().setSignedIn(false);
    }

    /** Launches the page and fills it from the server for a place in Beijing. */
    static FragmentActivity filledPage() throws Exception {
        FragmentActivity activity = launch();
        // The fix starts the address-info request, and the home-info request follows it.
        fix(39.908, 116.397);
        settle();
        return activity;
    }

    static String nextStartedUrl(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call sees the next started
        // activity, and null once none is left.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getDataString();
    }

    static void touch(View view, int action, float x, float y) {
        // Down time and event time are the same instant; the event is recycled after dispatch
        // because obtain takes it from a shared pool.
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    static void swipeLeft(View view) {
        // The three points make a 200 px leftward drag along one line, well past a usual touch
        // slop, so a horizontally paging view takes it as a swipe to the next page.
        touch(view, MotionEvent.ACTION_DOWN, 300, 20);
        touch(view, MotionEvent.ACTION_MOVE, 200, 20);
        touch(view, MotionEvent.ACTION_UP, 100, 20);
    }

    private static ViewGroup row(Activity activity, int index) {
        // The grid container's children are rows, each row's children are columns, and each
        // column's children are entries, matching the nesting of the entrance reply.
        return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.module_entry_container)).getChildAt(index);
    }

    private static View entry(Activity activity, int row, int column, int item) {
        return ((ViewGroup) row(activity, row).getChildAt(column)).getChildAt(item);
    }

    @Test
    public void launchesWithBuiltInGridAndLoading() throws Exception {
        // With the server unreachable, the page keeps its built-in grid and stays in loading.
        System.setProperty("carhome.proxy.url", UNREACHABLE);
        FragmentActivity activity = launch();

        // The built-in grid has four rows; the kind of entry view is checked at three positions.
        assertEquals(4, ((ViewGroup) activity.findViewById(R.id.module_entry_container)).getChildCount());
        assertTrue(entry(activity, 0, 0, 0) instanceof IconLabelModuleEntryView);
        assertTrue(entry(activity, 0, 1, 1) instanceof SingleLabelModuleEntryView);
        assertTrue(entry(activity, 2, 1, 0) instanceof TopBottomLabelModuleEntryView);
        assertEquals(Arrays.asList("自驾租车", "国内/国际"), texts(entry(activity, 2, 1, 0)));
        // The column of two single labels and their margin is taller than the icon entry beside it.
        int margin = activity.getResources().getDimensionPixelSize(R.dimen.atom_home_dip_2px);
        int single = activity.getResources().getDimensionPixelSize(R.dimen.atom_home_dip_120px);
        assertEquals(2 * single + margin, row(activity, 0).getLayoutParams().height);
        // No reply has come yet, so the loading view still covers the page.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loading_view).getVisibility());
    }

    @Test
    public void entranceReplyRedrawsGridAndShowsBanners() throws Exception {
        FragmentActivity activity = filledPage();

        // The server's entrance reply replaces the four built-in rows with its own two.
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.module_entry_container)).getChildCount());
        assertEquals(Arrays.asList("接送机", "特惠"), texts(entry(activity, 0, 0, 0)));
        // A reply with banners hides the default banner and shows the dot indicator.
        assertEquals(View.GONE, activity.findViewById(R.id.default_home_banner).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.banner_indicator).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.loading_view).getVisibility());

        // The kept reply comes at once when the entrance is requested again.
        ViewGroup grid = activity.findViewById(R.id.module_entry_container);
        // Emptying the grid first proves that the refresh redraws it; no settle follows, so the
        // rows must come from the kept reply and not from a new round trip.
        grid.removeAllViews();
        ((HomeActivity) activity).onLoadingRefresh();
        assertEquals(2, grid.getChildCount());
    }

    @Test
    public void noEntrancesShowDefaultBannerAndFailedEntranceHidesLoading() throws Exception {
        // Results here are fed in by hand, so the server is kept out of reach.
        System.setProperty("carhome.proxy.url", UNREACHABLE);
        HomeActivity activity = (HomeActivity) launch();
        HomePageEntryResult empty = new HomePageEntryResult();
        empty.data = new HomePageEntryResult.HomePageEntryData();
        // This reply has data but no rows or banners, and it is given through the same callback
        // that a network reply takes.
        activity.onMsgSearchComplete(new NetworkParam(HomeServiceMap.HOME_PAGE_ENTRANCE, null, empty));
        // With no banners, the default banner stays in view.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.default_home_banner).getVisibility());

        BaseResult failed = new HomePageEntryResult();
        failed.bstatus = new BaseResult.BStatus();
        // This result carries status code 1 and no data.
        failed.bstatus.code = 1;
        activity.onMsgSearchComplete(new NetworkParam(HomeServiceMap.HOME_PAGE_ENTRANCE, null, failed));
        // The failed entrance reply still takes the loading view down, so the page does not stay
        // covered.
        assertEquals(View.GONE, activity.findViewById(R.id.loading_view).getVisibility());
    }

    @Test
    public void missingReplyOrResultShowsError() throws Exception {
        System.setProperty("carhome.proxy.url", UNREACHABLE);
        HomeActivity activity = (HomeActivity) launch();
        settle();
        activity.onLoadingRefresh();
        // Refreshing clears the earlier error view while the new requests run.
        assertEquals(View.GONE, activity.findViewById(R.id.error_view).getVisibility());
        // A null NetworkParam shows the error view.
        activity.onMsgSearchComplete(null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.error_view).getVisibility());

        activity.onLoadingRefresh();
        // A home-info reply with no result object is treated the same way.
        activity.onMsgSearchComplete(new NetworkParam(HomeServiceMap.HOME_PAGE_INFO, null, null));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.error_view).getVisibility());
    }

    @Test
    public void tappingEntryOpensItsUrlOnceAndNotOnDrag() throws Exception {
        System.setProperty("carhome.proxy.url", UNREACHABLE);
        FragmentActivity activity = launch();
        // One second passes first, and another passes before the drag, so neither outcome comes
        // from the repeat guard that the second tap runs into.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        View entry = entry(activity, 0, 0, 0);

        touch(entry, MotionEvent.ACTION_DOWN, 10, 10);
        touch(entry, MotionEvent.ACTION_UP, 10, 10);
        // A plain tap on the first built-in entry opens its URL.
        assertEquals("qunarcaraphone://car/createOrder", nextStartedUrl(activity));
        touch(entry, MotionEvent.ACTION_DOWN, 10, 10);
        touch(entry, MotionEvent.ACTION_UP, 10, 10);
        // A second tap at the same clock time opens nothing.
        assertNull(nextStartedUrl(activity));

        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        touch(entry, MotionEvent.ACTION_DOWN, 10, 10);
        // The up lands 200 px below the down; that is a drag, and it opens nothing.
        touch(entry, MotionEvent.ACTION_UP, 10, 210);
        assertNull(nextStartedUrl(activity));
    }

    @Test
    public void bannerOpensItsUrlAndFlowsOn() throws Exception {
        FragmentActivity activity = filledPage();
        ViewGroup flow = activity.findViewById(R.id.banner_view);
        // Tapping the first banner page opens its URL.
        flow.findViewById(R.id.image_view).performClick();
        assertEquals("qunarcaraphone://car/activity?id=1", nextStartedUrl(activity));

        // Three seconds is one auto-flow period, which moves the banner on to its second page.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        flow.findViewById(R.id.image_view).performClick();
        assertEquals("qunarcaraphone://car/activity?id=2", nextStartedUrl(activity));
        // The indicator follows the flow to dot 1.
        assertEquals(1, ((CircleFlowIndicator) activity.findViewById(R.id.banner_indicator)).getActiveDot());
    }

    @Test
    public void homeInfoShowsRedDotsJourneyCardsAndRecommendations() throws Exception {
        FragmentActivity activity = filledPage();
        // The counts in the stub reply light both red dots.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.top_tickets_red).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.top_orders_red).getVisibility());

        View journeys = activity.findViewById(R.id.journey_view);
        // The first journey card is the flight, shown with the aircraft icon.
        assertEquals(Arrays.asList("CA1501", "首都机场T3", "虹桥机场T2", "送机", "接机"), texts(journeys));
        ImageView icon = journeys.findViewById(R.id.journey_type_img);
        assertEquals(R.drawable.atom_home_journey_aircraft_ic, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // Each swipe shows the next journey order in turn: flight, train, hotel, then scenic spot,
        // each with its own labels and icon.
        swipeLeft(journeys);
        assertEquals(Arrays.asList("G101", "北京南站", "上海虹桥站", "送站", "接站"), texts(journeys));
        assertEquals(R.drawable.atom_home_journey_train_ic,
                shadowOf(((ImageView) journeys.findViewById(R.id.journey_type_img)).getDrawable()).getCreatedFromResId());
        swipeLeft(journeys);
        assertEquals(Arrays.asList("上海", "外滩酒店", "去酒店", "离开酒店"), texts(journeys));
        swipeLeft(journeys);
        assertEquals(Arrays.asList("上海", "东方明珠", "去景点", "离开景点"), texts(journeys));

        ListView list = activity.findViewById(R.id.recommend_journey_list);
        // The stub reply holds one word card and one picture card.
        assertEquals(2, list.getAdapter().getCount());
        View word = list.getAdapter().getView(0, null, list);
        assertEquals(Arrays.asList("北京 - 天津", "35", "元/人", "周末一起去天津吃煎饼果子", "顺路"), texts(word));
        // Passing the word row as the convert view checks that rebinding it as a picture card
        // hides the text block and widens the image to the full row.
        View picture = list.getAdapter().getView(1, word, list);
        assertEquals(View.GONE, picture.findViewById(R.id.atom_open_txt_view).getVisibility());
        assertEquals(LinearLayout.LayoutParams.MATCH_PARENT,
                picture.findViewById(R.id.atom_open_image_view).getLayoutParams().width);
    }

    @Test
    public void journeyButtonsOpenTheirSchemas() throws Exception {
        FragmentActivity activity = filledPage();
        View journeys = activity.findViewById(R.id.journey_view);
        journeys.findViewById(R.id.see_off_btn).performClick();
        // The see-off and reception buttons put send and pick, each with the shown card's journey
        // number, into the order URL.
        assertEquals("qunarcaraphone://car/createOrder?type=send&journeyNo=CA1501", nextStartedUrl(activity));
        journeys.findViewById(R.id.reception_btn).performClick();
        assertEquals("qunarcaraphone://car/createOrder?type=pick&journeyNo=CA1501", nextStartedUrl(activity));
    }

    @Test
    public void recommendationTapOpensWordOrPictureUrl() throws Exception {
        FragmentActivity activity = filledPage();
        ListView list = activity.findViewById(R.id.recommend_journey_list);
        // Item clicks go by position: row 0 opens the word card's URL and row 1 the picture
        // card's.
        list.performItemClick(null, 0, 0);
        assertEquals("qunarcaraphone://carpool/journey?id=101", nextStartedUrl(activity));
        list.performItemClick(null, 1, 1);
        assertEquals("qunarcaraphone://carpool/topic?id=greatwall", nextStartedUrl(activity));
    }

    @Test
    public void wordCardsKeepTheirBadgeColoursAndTypeOneWithoutWordsShowsAndTaps() throws Exception {
        FragmentActivity activity = filledPage();
        ListView list = activity.findViewById(R.id.recommend_journey_list);
        // The adapter is swapped for three type-1 cards parsed with fastjson: two word cards with
        // different title colours, and one with no word info at all.
        list.setAdapter(new JourneyContentAdapter(activity, JSON.parseArray("[{type:1,recommendWordInfo:{orderTitleColor:3368652}},"
                + "{type:1,recommendWordInfo:{orderTitleColor:15562568}},{type:1}]", RecommendJourneyInfo.class)));
        View first = list.getAdapter().getView(0, null, list);
        // Binding the second card, which has another colour, must leave the first row's badge
        // drawable unchanged.
        list.getAdapter().getView(1, null, list);
        GradientDrawable badge = (GradientDrawable) first.findViewById(R.id.atom_open_flag_view).getBackground();
        assertEquals(0xFF3366CC, badge.getColor().getDefaultColor());

        // The first row is reused for the bare card, which must drop the earlier text and image.
        View bare = list.getAdapter().getView(2, first, list);
        assertEquals(View.GONE, bare.findViewById(R.id.atom_open_txt_view).getVisibility());
        assertNull(((ImageView) bare.findViewById(R.id.atom_open_image_view)).getDrawable());
        list.performItemClick(null, 2, 2);
        // The bare card has no URL, so tapping it starts nothing.
        assertNull(nextStartedUrl(activity));
    }

    @Test
    public void topButtonsOpenUserCentreOrdersAndCoupons() throws Exception {
        FragmentActivity activity = filledPage();
        activity.findViewById(R.id.top_center_btn).performClick();
        // When signed out, the user-centre button first starts the login page for a result.
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertTrue(login.intent.getDataString().startsWith("http://uc.example/fastlogin?param="));
        // An OK result from login goes on to the user centre, with the coupon count from home info
        // in its URL.
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, null);
        assertEquals("qunarcaraphone://car/UserCenter?couponNum=2", nextStartedUrl(activity));

        // When signed in, the same button skips login.
        UCUtils.getInstance().setSignedIn(true);
        activity.findViewById(R.id.top_center_btn).performClick();
        assertEquals("qunarcaraphone://car/UserCenter?couponNum=2", nextStartedUrl(activity));
        activity.findViewById(R.id.top_orders_btn).performClick();
        assertEquals("qunarcaraphone://car/CarOrderList", nextStartedUrl(activity));
        activity.findViewById(R.id.top_tickets_btn).performClick();
        assertEquals("qunarcaraphone://car/UserCouponList?from=533", nextStartedUrl(activity));
    }

    @Test
    public void unreachableServerShowsErrorAndTapReloads() throws Exception {
        // The stub server's address is kept so it can be restored for the reload.
        String server = System.getProperty("carhome.proxy.url");
        System.setProperty("carhome.proxy.url", UNREACHABLE);
        FragmentActivity activity = launch();
        settle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.error_view).getVisibility());

        System.setProperty("carhome.proxy.url", server);
        // Tapping the error view reloads, now with the server back in reach.
        activity.findViewById(R.id.error_view).performClick();
        settle();
        // A full reply hides loading, lights the red dots and replaces the default banner.
        assertEquals(View.GONE, activity.findViewById(R.id.loading_view).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.top_tickets_red).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.default_home_banner).getVisibility());
    }
}
