/*
 * Holds a place name, district, street and coordinates. toAddressObj copies the name into both
 * name and address of a new Address, along with the coordinates, and leaves its city fields at
 * their defaults.
 */
package com.lantalio.atom.carhome.model;

import java.io.Serializable;

/**
 * 地址信息反编码返回model
 */
public class AddressInfo implements Serializable
{
    private static final long serialVersionUID = 1L;
    public static final String TAG = AddressInfo.class.getSimpleName();

    public String name;
    public String district;
    public String street;
    public String streetNumber;
    public double longitude;
    public double latitude;

    public String toShowText()
    {
        return name;
    }

    public Address toAddressObj()
    {
        Address tmp = new Address();
        tmp.name = name;
        tmp.address = name;
        tmp.longitude = longitude;
        tmp.latitude = latitude;
        return tmp;
    }
}
