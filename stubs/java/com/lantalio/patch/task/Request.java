package com.lantalio.patch.task;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.lantalio.libtask.ProxyConfig;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the host's network layer. On a background thread it posts the param as JSON to
 * ProxyConfig's URL, naming the key's service in the query parameter qrt, parses the JSON reply
 * into the key's result class, and reports on the main thread: onMsgSearchComplete with the
 * result, or onNetError when the server can't be reached.
 */
public final class Request {

    private static final String TAG = "Request";

    /** Replies of successful CACHE_DOB requests, by address, service and param. */
    private static final Map<String, String> CACHE = new ConcurrentHashMap<String, String>();

    private static final AtomicInteger IN_FLIGHT = new AtomicInteger();

    public static void startRequest(final TaskCallback callback, final Serializable param, final IServiceMap key,
            RequestFeature... features) {
        final String url = address(key);
        final String body = JSON.toJSONString(param);
        final String cacheKey = url + body;
        final boolean cacheable = features != null && Arrays.asList(features).contains(RequestFeature.CACHE_DOB);
        String cached = cacheable ? CACHE.get(cacheKey) : null;
        if (cached != null) {
            callback.onCacheHit(new NetworkParam(key, param, parse(cached, key)));
        }
        final Handler main = new Handler(Looper.getMainLooper());
        IN_FLIGHT.incrementAndGet();
        new Thread(new Runnable() {
            @Override
            public void run() {
                String reply = null;
                try {
                    reply = post(url, body);
                } catch (IOException e) {
                    Log.w(TAG, key.getDesc() + " failed: " + e);
                }
                final String answer = reply;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (answer == null) {
                                callback.onNetError(new NetworkParam(key, param, null));
                                return;
                            }
                            BaseResult result = parse(answer, key);
                            if (cacheable && result != null && (result.bstatus == null || result.bstatus.code == 0)) {
                                CACHE.put(cacheKey, answer);
                            }
                            callback.onMsgSearchComplete(new NetworkParam(key, param, result));
                        } finally {
                            IN_FLIGHT.decrementAndGet();
                        }
                    }
                });
            }
        }, "Request-" + key.getDesc()).start();
    }

    /**
     * How many requests have not yet reported to their callback; the launcher waits on it.
     */
    public static int inFlight() {
        return IN_FLIGHT.get();
    }

    private static BaseResult parse(String reply, IServiceMap key) {
        try {
            return JSON.parseObject(reply, key.getClazz());
        } catch (RuntimeException e) {
            Log.w(TAG, key.getDesc() + " unreadable reply: " + e);
            return null;
        }
    }

    private static String address(IServiceMap key) {
        try {
            return ProxyConfig.getInstance().getUrl() + "?qrt=" + URLEncoder.encode(key.getDesc(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String post(String url, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            out.write(body.getBytes(StandardCharsets.UTF_8));
            out.close();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }
}
