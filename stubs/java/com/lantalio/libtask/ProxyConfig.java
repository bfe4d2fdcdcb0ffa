package com.lantalio.libtask;

/**
 * Stand-in for the host's proxy settings: the address Request sends to. Until setDefaultUrl is
 * called it is the system property carhome.proxy.url, by default the replacement server on this
 * machine.
 */
public final class ProxyConfig {

    private static final ProxyConfig INSTANCE = new ProxyConfig();

    private String defaultUrl;

    public static ProxyConfig getInstance() {
        return INSTANCE;
    }

    public void setDefaultUrl(String defaultUrl) {
        this.defaultUrl = defaultUrl;
    }

    public String getUrl() {
        return defaultUrl != null ? defaultUrl : System.getProperty("carhome.proxy.url", "http://127.0.0.1:18080/home");
    }
}
