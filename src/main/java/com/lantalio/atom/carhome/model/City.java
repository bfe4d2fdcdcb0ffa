/*
 * Serializable city record whose text fields start empty rather than null. The one- and
 * two-argument constructors set code and name. toSimpleCity passes only cityName, so code, short
 * name, pinyin and tip are not carried over.
 */
package com.lantalio.atom.carhome.model;

import com.lantalio.framework.suggestion.SimpleCity;

import java.io.Serializable;

/**
 * <p/>
 * 顺风车定制城市信息
 */
public class City implements Serializable
{
    private static final long serialVersionUID = 1L;

    public static final String TAG = City.class.getSimpleName();

    public String cityCode = "";
    public String cityName = "";
    public String cityNameShort = "";
    public String cityNamePinyin = "";
    public String cityTip = "";

    public City()
    {
        super();
    }

    public City(String cityCode)
    {
        super();
        this.cityCode = cityCode;
    }

    public City(String cityCode, String cityName)
    {
        super();
        this.cityCode = cityCode;
        this.cityName = cityName;
    }

    public SimpleCity toSimpleCity()
    {
        return new SimpleCity(cityName, null, null);
    }

}
