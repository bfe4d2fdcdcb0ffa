package com.lantalio.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the app's server (a replacement that can run here): answers the home page's three
 * services on this machine only, computing each reply from the request and the data file
 * home-server-data.json. The service is named by the query parameter qrt, the param is the JSON
 * body.
 */
public final class HomeServer {

    /** Farther than this, in degrees, from every known place, an address is not known. */
    private static final double MAX_DISTANCE = 0.5;

    private final HttpServer server;
    private final JSONObject data;

    private HomeServer(HttpServer server, JSONObject data) {
        this.server = server;
        this.data = data;
    }

    /**
     * Starts on the loopback address; port 0 picks a free port.
     */
    public static HomeServer start(int port) throws IOException {
        JSONObject data = JSON.parseObject(read(HomeServer.class.getResourceAsStream("/home-server-data.json")));
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        final HomeServer home = new HomeServer(http, data);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                home.handle(exchange);
            }
        });
        http.start();
        return home;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/home";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        String service = query != null && query.startsWith("qrt=") ? query.substring(4) : "";
        JSONObject param = JSON.parseObject(read(exchange.getRequestBody()));
        JSONObject reply = answer(service, param == null ? new JSONObject() : param);
        byte[] body = (reply == null ? "unknown service" : reply.toJSONString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply == null ? 404 : 200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private JSONObject answer(String service, JSONObject param) {
        if ("car_home_page_entrance".equals(service)) {
            return reply(0, data.getJSONObject("entrance"));
        } else if ("car_home_address_info".equals(service)) {
            return addressInfo(param.getDoubleValue("currentLongitude"), param.getDoubleValue("currentLatitude"));
        } else if ("car_home_page_info".equals(service)) {
            return pageInfo(param.getString("userCityCode"));
        }
        return null;
    }

    /**
     * The known place nearest to the point, with its city.
     */
    private JSONObject addressInfo(double longitude, double latitude) {
        JSONObject nearest = null;
        double best = MAX_DISTANCE * MAX_DISTANCE;
        JSONArray places = data.getJSONArray("places");
        for (int i = 0; i < places.size(); i++) {
            JSONObject place = places.getJSONObject(i);
            double dx = place.getDoubleValue("longitude") - longitude;
            double dy = place.getDoubleValue("latitude") - latitude;
            double distance = dx * dx + dy * dy;
            if (distance <= best) {
                best = distance;
                nearest = place;
            }
        }
        if (nearest == null) {
            return reply(1, null);
        }
        JSONObject city = new JSONObject();
        city.put("cityCode", nearest.getString("cityCode"));
        city.put("cityName", nearest.getString("cityName"));
        JSONObject address = new JSONObject();
        address.put("name", nearest.getString("name"));
        address.put("longitude", nearest.getDoubleValue("longitude"));
        address.put("latitude", nearest.getDoubleValue("latitude"));
        JSONObject result = new JSONObject();
        result.put("currentCity", city);
        result.put("addressInfo", address);
        return reply(0, result);
    }

    /**
     * The user's counts and journey orders, and the recommendations of the city, or all of them
     * when no city is given.
     */
    private JSONObject pageInfo(String cityCode) {
        JSONObject user = data.getJSONObject("user");
        JSONArray recommendations = new JSONArray();
        JSONArray all = data.getJSONArray("recommendations");
        for (int i = 0; i < all.size(); i++) {
            JSONObject recommendation = all.getJSONObject(i);
            if (cityCode == null || cityCode.equals(recommendation.getString("cityCode"))) {
                recommendations.add(recommendation.getJSONObject("info"));
            }
        }
        JSONObject result = new JSONObject();
        result.put("couponNum", user.getIntValue("couponNum"));
        result.put("activeOrderNum", user.getIntValue("activeOrderNum"));
        result.put("journeyOrderInfoList", user.getJSONArray("journeyOrderInfoList"));
        result.put("recommendInfoList", recommendations);
        return reply(0, result);
    }

    private static JSONObject reply(int code, JSONObject result) {
        JSONObject bstatus = new JSONObject();
        bstatus.put("code", code);
        JSONObject reply = new JSONObject();
        reply.put("bstatus", bstatus);
        reply.put("data", result);
        return reply;
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
