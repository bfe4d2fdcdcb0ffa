/*
 * Serializable address record holding a display name, an address text, city, tips, direction and
 * coordinates. toShowText returns name if it is non-empty, otherwise address, otherwise an empty
 * string. Equality uses only cityCode and name, so two entries at different coordinates but with
 * the same city and name are equal and land in the same hash bucket.
 */
package com.lantalio.atom.carhome.model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 顺风车自己服务的地址
 */
public class Address implements Serializable
{
    private static final long serialVersionUID = 1L;

    public static final String TAG = Address.class.getSimpleName();

    public String name;
    public String address;
    /**
     * Starts as an empty string rather than null; a fresh Address therefore differs in equals from
     * one whose cityCode was set to null.
     */
    public String cityCode = "";
    public String cityName;
    public String addressTips;
    public String direction;

    public double longitude;
    public double latitude;

    /**
     * 是否是最后使用的地址
     */
    public boolean isLast;
    
    /**
     * true: 表示该地址是我们选定的
     * false: 表示该地址是用户自己选择的
     */
    private boolean isAuto;

    public boolean isAuto()
    {
        return isAuto;
    }

    public void setAuto(boolean isAuto)
    {
        this.isAuto = isAuto;
    }

    public String toShowText()
    {
        if (!TextUtils.isEmpty(name))
        {
            return name;
        }
        else if (!TextUtils.isEmpty(address))
        {
            return address;
        }
        else
        {
            return "";
        }
    }

    /**
     * hashCode mixes exactly the two fields that equals compares, so changing one method means
     * changing the other.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((cityCode == null) ? 0 : cityCode.hashCode());
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Because getClass is compared, a subclass instance never equals a plain Address.
        if (getClass() != obj.getClass())
            return false;
        Address other = (Address) obj;
        if (cityCode == null)
        {
            if (other.cityCode != null)
                return false;
        }
        else if (!cityCode.equals(other.cityCode))
            return false;
        if (name == null)
        {
            if (other.name != null)
                return false;
        }
        else if (!name.equals(other.name))
            return false;
        return true;
    }
}
