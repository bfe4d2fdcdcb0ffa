package com.lantalio.framework.suggestion;

/**
 * Stand-in for the host framework's city record.
 */
public class SimpleCity {

    public final String cityName;
    public final String cityCode;
    public final String cityNamePinyin;

    public SimpleCity(String cityName, String cityCode, String cityNamePinyin) {
        this.cityName = cityName;
        this.cityCode = cityCode;
        this.cityNamePinyin = cityNamePinyin;
    }
}
