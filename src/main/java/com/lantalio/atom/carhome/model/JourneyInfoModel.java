/*
 * Mutable journey being composed: departure and arrival positions, journey type, times, an
 * optional flight, passenger count, a car model code and a message. A new instance starts with one
 * passenger, car model code 15 and a message picked at random from a fixed list. Static helpers
 * build passenger-count labels and check counts against the cap of three. getCarModels turns the
 * numeric code into a localized label read through HomeApplication.
 */
package com.lantalio.atom.carhome.model;

import com.lantalio.atom.carhome.HomeApplication;
import com.lantalio.atom.carhome.R;

import java.util.ArrayList;
import java.util.Random;

public class JourneyInfoModel
{
    public PositionInfoModel departPOI;
    public PositionInfoModel arrivePOI;
    public int journeyType;

    public long departTime = 0;
    public long arriveTime = 0;

    public FlightInfoModel flightInfo;

    /**
     * DEFAULT_PASSENGER_CNT is a compile-time constant, so it still yields 1 here even though it
     * is declared further down.
     */
    public int passengerCount = DEFAULT_PASSENGER_CNT;
    /**
     * 15 matches none of the cases in getCarModels, so a new journey shows the default prefer
     * label.
     */
    public int carModels = getDefaultCarModels();
    public String message = getDefaultMessage();

    public static final int DEFAULT_PASSENGER_CNT = 1;
    public static final int MAX_PASSENGER_CNT = 3;

    /**
     * These are the values meant for journeyType; the class itself never checks that journeyType
     * holds one of them.
     */
    public static final int JOURNEY_TYPE_AIRPORT = 1;
    public static final int JOURNEY_TYPE_TRAIN = 2;
    public static final int JOURNEY_TYPE_HOTEL = 3;
    public static final int JOURNEY_TYPE_ATTRACTIONS = 4;

    public static final String DEPART_POI = "CarpoolJourneyInfoModel.departPOI";
    public static final String ARRIVE_POI = "CarpoolJourneyInfoModel.arrivePOI";
    public static final String DEPART_TIME = "CarpoolJourneyInfoModel.departTime";
    public static final String PASSENGER_CNT = "CarpoolJourneyInfoModel.passengerCount";
    public static final String FLIGHT_INFO = "CarpoolJourneyInfoModel.flightInfo";
    public static final String MESSAGE = "CarpoolJourneyInfoModel.message";

    /**
     * Builds labels counting up from one with the suffix 人, capped at MAX_PASSENGER_CNT. For
     * example, 5 gives three labels for 1 to 3, and 2 gives two labels. Zero yields an empty
     * array, while a negative count makes the ArrayList constructor throw
     * IllegalArgumentException.
     */
    public static String[] getPassengerList(int maxPassengerCnt)
    {
        if (maxPassengerCnt > MAX_PASSENGER_CNT)
        {
            maxPassengerCnt = MAX_PASSENGER_CNT;
        }

        int i = 1;
        ArrayList<String> result = new ArrayList<String>(maxPassengerCnt);
        while (i <= maxPassengerCnt)
        {
            result.add(i + "人");
            i++;
        }

        return result.toArray(new String[maxPassengerCnt]);
    }

    public static int getDefaultMaxPassengerCount()
    {
        return MAX_PASSENGER_CNT;
    }

    public static boolean validatePassengerCount(int passengerCount)
    {
        // Only 1, 2 or 3 pass.
        if (passengerCount > 0 && passengerCount <= MAX_PASSENGER_CNT)
        {
            return true;
        }

        return false;
    }

    public String getPassengerCount()
    {
        String result = passengerCount + "人";
        return result;
    }

    public static int getDefaultCarModels()
    {
        return 15;
    }

    public String getCarModels()
    {
        String result;
        switch (carModels)
        {
            case 1:
                result = HomeApplication.getInstance().getString(
                        R.string.atom_home_models_economic);
                break;
                
            case 2:
                result = HomeApplication.getInstance().getString(
                        R.string.atom_home_models_comfort);
                break;
                
            case 3:
                result = HomeApplication.getInstance().getString(
                        R.string.atom_home_models_luxury);
                break;
                
            case 5:
                result = HomeApplication.getInstance().getString(
                        R.string.atom_home_models_business);
                break;
                
            default:
                result = HomeApplication.getInstance().getString(
                        R.string.atom_home_models_prefer);
                break;
        }

        return result;
    }

    private String getDefaultMessage()
    {
        String[] lists = { "召集小伙伴一起拼车出发！", "不为省钱，就为交个朋友！", "合适的话后续可以一起玩！", "哥拼的不是车，是寂寞……", "来，拼拼更健康，更省钱！",
                "一个人坐车太无聊，想找个伴一起走。", "便宜又好玩，谁拼谁知道。", "其实我不差钱，就是拼车图个开心！", "从前有个人，拼车走一程，走走走啊走，走到九月九。",
                "心情好就拼车啰，哪来那么多为什么。", "上帝关上我的车门，是为了让你来打开，一起走呗！", "哇你一定是做过很多好事吧？不然怎么这么巧拼到我。" };
        // A fresh Random is created on each call, so every new instance gets an independently
        // chosen message from the twelve entries.
        int index = new Random().nextInt(lists.length);
        return lists[index];
    }
}
