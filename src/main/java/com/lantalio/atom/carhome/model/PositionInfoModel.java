/*
 * Serializable, cloneable location with coordinates, city, address and place names, a carpool flag
 * and a service type. validateParams requires positive coordinates plus a city code and name, and
 * wholeParams additionally requires a place name or an address name. equals matches coordinates on
 * two truncated decimals and compares every name field null-safely.
 */
package com.lantalio.atom.carhome.model;

import android.text.TextUtils;

import com.lantalio.atom.carhome.a.c.CommonUtils;

import java.io.Serializable;

/**
 * 顺风车自己服务的地址
 */
public class PositionInfoModel implements Serializable, Cloneable
{

    public static final String TAG = "CarpoolPositionInfoModel";
    private static final long serialVersionUID = 1L;

    public double longitude;
    public double latitude;
    public String cityCode;
    public String cityName;
    public String addressName;
    public String placeName;
    public int carpoolSupported;
    public int serviceType;

    public static final int DEPART_POI_TYPE = 1;
    public static final int GPS_POI_TYPE = 0;
    public static final int ARRIVE_POI_TYPE = 2;
    public static final String POI_TYPE = "CarpoolPositionInfoModel.poiType";

    public boolean carpoolSupported()
    {
        // Only the exact value 1 counts as supported; 0, 2 or any other value does not.
        return carpoolSupported == 1;
    }

    /**
     * Coordinates must be strictly positive, so any point with zero or negative latitude or
     * longitude (south of the equator or west of Greenwich) fails both checks.
     */
    public boolean wholeParams()
    {
        return longitude > 0 && latitude > 0 && !TextUtils.isEmpty(cityCode) && !TextUtils.isEmpty(cityName)
                && (!TextUtils.isEmpty(placeName) || !TextUtils.isEmpty(addressName));
    }

    public boolean validateParams()
    {
        return longitude > 0 && latitude > 0 && !TextUtils.isEmpty(cityCode) && !TextUtils.isEmpty(cityName);
    }

    /**
     * carpoolSupported and serviceType play no part in equality.
     */
    @Override
    public boolean equals(Object o)
    {
        boolean ret = false;
        if (o instanceof PositionInfoModel)
        {
            PositionInfoModel tmp = (PositionInfoModel) o;
            ret = CommonUtils.samePoint(tmp.latitude, tmp.longitude, latitude, longitude)
                    && CommonUtils.equalsNullSafe(tmp.cityCode, cityCode)
                    && CommonUtils.equalsNullSafe(tmp.cityName, cityName)
                    && CommonUtils.equalsNullSafe(tmp.placeName, placeName)
                    && CommonUtils.equalsNullSafe(tmp.addressName, addressName);
        }

        return ret;
    }

    @Override
    public Object clone()
            throws CloneNotSupportedException
    {
        return super.clone();
    }
}
