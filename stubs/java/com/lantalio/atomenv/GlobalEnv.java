package com.lantalio.atomenv;

import com.lantalio.atomenv.env.debug.DevelopSetting;

/**
 * Stand-in for the host's environment. The system property carhome.env picks dev, beta or
 * release (the default); carhome.scheme sets the app's scheme. In dev the scheme given to
 * DevelopSetting wins.
 */
public final class GlobalEnv {

    private static final GlobalEnv INSTANCE = new GlobalEnv();

    public static GlobalEnv getInstance() {
        return INSTANCE;
    }

    private static String env() {
        return System.getProperty("carhome.env", "release");
    }

    public boolean isDev() {
        return "dev".equals(env());
    }

    public boolean isRelease() {
        return "release".equals(env());
    }

    public String getScheme() {
        String scheme = isDev() ? DevelopSetting.getInstance().getScheme() : null;
        return scheme != null ? scheme : System.getProperty("carhome.scheme", "qunarcaraphone");
    }
}
