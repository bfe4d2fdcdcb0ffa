package com.lantalio.atomenv.env.debug;

/**
 * Stand-in for the host's development settings: keeps the values it is given.
 */
public final class DevelopSetting {

    private static final DevelopSetting INSTANCE = new DevelopSetting();

    private String carPullUrl;
    private String hotDogUrl;
    private String vid;
    private String pid;
    private String uid;
    private String schemeWap;
    private String scheme;

    public static DevelopSetting getInstance() {
        return INSTANCE;
    }

    public void setCarPullUrl(String carPullUrl) {
        this.carPullUrl = carPullUrl;
    }

    public void setHotDogUrl(String hotDogUrl) {
        this.hotDogUrl = hotDogUrl;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setSchemeWap(String schemeWap) {
        this.schemeWap = schemeWap;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public String getScheme() {
        return scheme;
    }
}
