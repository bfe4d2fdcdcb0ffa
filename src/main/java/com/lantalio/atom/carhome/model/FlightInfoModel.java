/*
 * Serializable, cloneable flight record with departure and arrival coordinates, city, nation,
 * terminal and time. equals identifies a flight by its flight number, both times and both city
 * codes, and ignores coordinates, names, terminals and the international flag. copy overwrites
 * every field from another instance, and clone is Object's shallow field copy.
 */
package com.lantalio.atom.carhome.model;

import com.lantalio.atom.carhome.a.c.CommonUtils;

import java.io.Serializable;

/**
 * 飞机航班信息
 */
public class FlightInfoModel implements Serializable, Cloneable
{
    public static final String TAG = "FlightInfoModel";
    private static final long serialVersionUID = 1L;

    public String flightNumber;
    public boolean internationalFlight;

    public double departLongitude;
    public double departLatitude;
    public String departCityCode;
    public String departCityName;
    public int departNation;
    public String departTerminalName;
    public long departTime;

    public double arriveLongitude;
    public double arriveLatitude;
    public String arriveCityCode;
    public String arriveCityName;
    public int arriveNation;
    public String arriveTerminalName;
    public long arriveTime;

    /**
     * String fields compare through equalsNullSafe, so two null flight numbers count as equal; the
     * times must match to the millisecond.
     */
    @Override
    public boolean equals(Object o)
    {
        boolean ret = false;
        if (o instanceof FlightInfoModel)
        {
            FlightInfoModel tmp = (FlightInfoModel) o;
            if (CommonUtils.equalsNullSafe(tmp.flightNumber, flightNumber) && tmp.departTime == departTime
                    && tmp.arriveTime == arriveTime && CommonUtils.equalsNullSafe(tmp.departCityCode, departCityCode)
                    && CommonUtils.equalsNullSafe(tmp.arriveCityCode, arriveCityCode))
            {
                ret = true;
            }
        }
        return ret;
    }

    @Override
    public Object clone()
            throws CloneNotSupportedException
    {
        // super.clone succeeds only because the class implements Cloneable; the copy shares the
        // same String references as the original.
        return super.clone();
    }

    /**
     * Passing null throws NullPointerException at the first field read; unlike clone, this
     * refreshes an existing instance in place.
     */
    public void copy(FlightInfoModel obj)
    {
        this.flightNumber = obj.flightNumber;
        this.internationalFlight = obj.internationalFlight;

        this.departLongitude = obj.departLongitude;
        this.departLatitude = obj.departLatitude;
        this.departCityCode = obj.departCityCode;
        this.departCityName = obj.departCityName;
        this.departNation = obj.departNation;
        this.departTerminalName = obj.departTerminalName;
        this.departTime = obj.departTime;

        this.arriveLongitude = obj.arriveLongitude;
        this.arriveLatitude = obj.arriveLatitude;
        this.arriveCityCode = obj.arriveCityCode;
        this.arriveCityName = obj.arriveCityName;
        this.arriveNation = obj.arriveNation;
        this.arriveTerminalName = obj.arriveTerminalName;
        this.arriveTime = obj.arriveTime;
    }
}
