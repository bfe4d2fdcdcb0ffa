/*
 * Builds the home page entry grid from a JSON string held in this class rather than from a
 * request. parseHomePageEntry hands the string to fastjson, wraps the resulting data object in a
 * new HomePageEntryResult, and returns null if parsing throws or yields nothing. Each call parses
 * the string again and returns a fresh result.
 */
package com.lantalio.atom.carhome.a.c;

import com.alibaba.fastjson.JSON;
import com.lantalio.atom.carhome.request.result.HomePageEntryResult;
import com.lantalio.atom.carhome.request.result.HomePageEntryResult.HomePageEntryData;

public final class HomePageEntryLoader
{
    /**
     * The layout is rows, each holding columns, each holding a list of items. Every item carries
     * an integer backgroundColor, a flag, an iconUrl, a name, a subName and a jumpUrl scheme
     * string. Editing an entry means editing this literal and keeping its escaped quotes intact.
     */
    private static final String HOME_PAGE_ENTRY_DATA = "{\"rows\":[{\"columns\":[{\"items\":[{\"backgroundColor\":703985,\"flag\":\"\",\"iconUrl\":\"http://img.example/m_appPromotion/wap/1604/f7/af8415a2993071f7.png\",\"name\":\"接送机\",\"subName\":\"\",\"jumpUrl\":\"qunarcaraphone://car/createOrder\"}]},{\"items\":[{\"backgroundColor\":703985,\"flag\":\"\",\"iconUrl\":\"\",\"name\":\"接送火车\",\"subName\":\"\",\"jumpUrl\":\"qunarcaraphone://car/MeetTrain\"},{\"backgroundColor\":703985,\"flag\":\"\",\"iconUrl\":\"\",\"name\":\"马上用车\",\"subName\":\"\",\"jumpUrl\":\"qunarcaraphone://car/createUTOrder\"}]}]},{\"columns\":[{\"items\":[{\"backgroundColor\":2939807,\"flag\":\"\",\"iconUrl\":\"\",\"name\":\"大巴班车\",\"subName\":\"\",\"jumpUrl\":\"qunarcaraphone://car/carRouteMain\"}]},{\"items\":[{\"backgroundColor\":703985,\"flag\":\"\",\"iconUrl\":\"\",\"name\":\"拼车\",\"subName\":\"\",\"jumpUrl\":\"qunarcaraphone://carpool/webMainPage?nfrom=363\"}]}]},{\"columns\":[{\"items\":[{\"backgroundColor\":15562568,\"flag\":\"\",\"iconUrl\":\"http://img.example/m_appPromotion/wap/1604/a5/716fcbc7638017f7.png\",\"name\":\"跨城顺风车\",\"subName\":\"\",\"jumpUrl\":\"qunarcaraphone://carpool/sfCarMainPage?page=0&nfrom=419\"}]},{\"items\":[{\"backgroundColor\":15562568,\"flag\":\"\",\"iconUrl\":\"\",\"name\":\"自驾租车\",\"subName\":\"国内/国际\",\"jumpUrl\":\"qunarcaraphone://car/SelfDrive\"},{\"backgroundColor\":15562568,\"flag\":\"\",\"iconUrl\":\"\",\"name\":\"旅游包车\",\"subName\":\"\",\"jumpUrl\":\"qunarcaraphone://hy?url=http%3a%2f%2fcarpool.example%2fweb%2fchartered%2froute_list&type=browser\"}]}]},{\"columns\":[{\"items\":[{\"backgroundColor\":15967810,\"flag\":\"\",\"iconUrl\":\"\",\"name\":\"海外自由行\",\"subName\":\"\",\"jumpUrl\":\"qunarcaraphone://outercar/travelOverSeas\"}]},{\"items\":[{\"backgroundColor\":15562568,\"flag\":\"\",\"iconUrl\":\"\",\"name\":\"日租包车\",\"subName\":\"\",\"jumpUrl\":\"qunarcaraphone://car/DayTour\"}]}]}]}";

    public static HomePageEntryResult parseHomePageEntry()
    {
        try
        {
            // Malformed JSON throws and lands in the catch below, so callers get null instead of
            // an exception.
            final HomePageEntryData homePageEntryData = JSON.parseObject(HOME_PAGE_ENTRY_DATA, HomePageEntryData.class);
            // A null parse result also falls through to the final return null.
            if (null != homePageEntryData)
            {
                HomePageEntryResult homePageEntryResult = new HomePageEntryResult();
                homePageEntryResult.data = homePageEntryData;
                return homePageEntryResult;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }
}
