/*
 * Holds the request body for the address-info service: the longitude and latitude of the current
 * fix, serializable through HomeBaseParam.
 */
package com.lantalio.atom.carhome.request.param;

/**
 * 当前位置的地址信息请求参数
 */
public class HomeAddressInfoParam extends HomeBaseParam {
    private static final long serialVersionUID = 1L;

    public double currentLongitude;
    public double currentLatitude;
}
