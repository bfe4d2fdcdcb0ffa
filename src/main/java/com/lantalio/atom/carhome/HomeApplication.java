/*
 * Sets up the process-wide application object. It stores itself in a static field as soon as its
 * base context is attached. On creation, and only when GlobalEnv reports a development
 * environment, it overrides the proxy default URL and several DevelopSetting values. In every
 * environment it then calls ImageLoader.getInstance with this application.
 */
package com.lantalio.atom.carhome;

import android.content.Context;

import com.lantalio.atomenv.GlobalEnv;
import com.lantalio.atomenv.env.debug.DevelopSetting;
import com.lantalio.core.basectx.application.QApplication;
import com.lantalio.imagecache.ImageLoader;
import com.lantalio.libtask.ProxyConfig;

public class HomeApplication extends QApplication {

    private static HomeApplication mInstance;

    public static HomeApplication getInstance() {
        return mInstance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Assigned here rather than in onCreate, so getInstance already returns this object once
        // the base context is attached; until then it returns null.
        mInstance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // development environment endpoints and identifiers
        if (GlobalEnv.getInstance().isDev()) {
            ProxyConfig.getInstance().setDefaultUrl("http://proxy-beta.example/pitcher-proxy");
            DevelopSetting.getInstance().setCarPullUrl("http://car-dev.example/crypt/orderdetail");
            DevelopSetting.getInstance().setHotDogUrl("http://carpool-beta.example/fca");
            DevelopSetting.getInstance().setVid("60001130");
            DevelopSetting.getInstance().setPid("70010");
            DevelopSetting.getInstance().setUid("000000000000000");
            DevelopSetting.getInstance().setSchemeWap("qunaraphonewap");
            DevelopSetting.getInstance().setScheme("qunaraphone");
        }

        // Runs in every environment, after any development overrides have been applied.
        ImageLoader.getInstance(this);
    }

}
