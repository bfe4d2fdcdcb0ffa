/*
 * Holds the request body for the home-info service: the user's coordinates plus a city code.
 */
package com.lantalio.atom.carhome.request.param;

/**
 * 首页信息请求参数
 */
public class HomePageInfoParam extends HomeBaseParam {
    private static final long serialVersionUID = 1L;

    public double userLongitude;
    public double userLatitude;
    public String userCityCode;
}
