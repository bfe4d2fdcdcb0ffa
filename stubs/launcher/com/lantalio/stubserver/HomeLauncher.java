package com.lantalio.stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lantalio.atom.carhome.R;
import com.lantalio.atom.carhome.ui.fragment.HomeBannerFlowFragment;
import com.lantalio.patch.task.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the host app that loads this module: starts the replacement server, points
 * ProxyConfig's setting (carhome.proxy.url) at it, launches the manifest's launcher activity
 * under Robolectric, hands the device the fix of the setting carhome.location ("latitude,longitude";
 * without it the location times out), runs the page until its requests are answered, prints what
 * the page shows and saves target/home.png. Run by the README's start command; the tests use its
 * host steps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeLauncher {

    private static HomeServer server;

    /**
     * Starts the replacement server once and points ProxyConfig's setting at it.
     */
    public static synchronized void startServer() throws IOException {
        if (server == null) {
            server = HomeServer.start(0);
        }
        System.setProperty("carhome.proxy.url", server.url());
    }

    /**
     * Launches the app's launcher activity from the manifest, location permission granted.
     */
    public static FragmentActivity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> clazz = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return (FragmentActivity) Robolectric.buildActivity(clazz, intent).setup().visible().get();
    }

    /**
     * The device's location provider reports a fix, delivered on the main looper.
     */
    public static void fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(10);
        location.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until every request has been answered (20 s at most).
     */
    public static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        } while (Request.inFlight() > 0 && System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The texts of the shown TextViews under a view, in order.
     */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<String>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    @Test
    public void run() throws Exception {
        startServer();
        FragmentActivity activity = launch();
        String fix = System.getProperty("carhome.location", "");
        if (fix.isEmpty()) {
            System.out.println("no location fix: waiting for the location timeout");
            shadowOf(Looper.getMainLooper()).idleFor(15, TimeUnit.SECONDS);
        } else {
            String[] parts = fix.split(",");
            fix(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
        }
        settle();

        View loading = activity.findViewById(R.id.loading_view);
        System.out.println("loading view: " + (loading.getVisibility() != View.VISIBLE ? "hidden"
                : activity.findViewById(R.id.error_view).getVisibility() == View.VISIBLE ? "error" : "loading"));
        System.out.println("entries: " + texts(activity.findViewById(R.id.module_entry_container)));
        System.out.println("default banner shown: " + (activity.findViewById(R.id.default_home_banner).getVisibility() == View.VISIBLE));
        Fragment banner = activity.getSupportFragmentManager().findFragmentById(R.id.home_banner_flow);
        System.out.println("banners: " + (banner == null ? 0
                : ((List<?>) banner.getArguments().getSerializable(HomeBannerFlowFragment.HOME_BANNER_INFO_LIST)).size()));
        System.out.println("coupon red dot: " + (activity.findViewById(R.id.top_tickets_red).getVisibility() == View.VISIBLE)
                + ", orders red dot: " + (activity.findViewById(R.id.top_orders_red).getVisibility() == View.VISIBLE));
        System.out.println("journey card: " + texts(activity.findViewById(R.id.journey_flow_view)));
        ListView recommendations = activity.findViewById(R.id.recommend_journey_list);
        int count = recommendations.getAdapter() == null ? 0 : recommendations.getAdapter().getCount();
        System.out.println("recommended journeys: " + count);
        for (int i = 0; i < recommendations.getChildCount(); i++) {
            List<String> card = texts(recommendations.getChildAt(i));
            System.out.println(card.isEmpty() ? "  picture card" : "  word card " + card);
        }

        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/home.png");
    }
}
