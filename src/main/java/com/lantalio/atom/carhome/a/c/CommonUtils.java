/*
 * Static helpers: string equality that tolerates nulls, a coordinate match on two truncated
 * decimals that the model classes' equals methods call, and a guard that passes only non-empty
 * scheme strings on to SchemeDispatcher.
 */
package com.lantalio.atom.carhome.a.c;

import android.content.Context;
import android.text.TextUtils;

import com.lantalio.core.basectx.SchemeDispatcher;

import java.math.BigDecimal;

/**
 * 一些常用方法
 */
public final class CommonUtils
{

    /**
     * Two nulls count as equal and a single null as unequal; otherwise it defers to String.equals,
     * so the comparison is case-sensitive.
     */
    public static boolean equalsNullSafe(String s0, String s1)
    {
        if (s0 == null && s1 == null)
            return true;

        if (s0 != null && s1 == null)
            return false;

        if (s0 == null && s1 != null)
            return false;

        return s0.equals(s1);
    }

    public static boolean samePoint(double latitude0, double longitude0, double latitude1, double longitude1)
    {
        // Truncates the decimal form toward zero at two decimals: 39.909 and 39.901 match, but 39.999
        // and 40.001 do not. NaN or infinity makes BigDecimal.valueOf throw.
        BigDecimal latitudeObj0 = BigDecimal.valueOf(latitude0).setScale(2, BigDecimal.ROUND_DOWN);
        BigDecimal latitudeObj1 = BigDecimal.valueOf(latitude1).setScale(2, BigDecimal.ROUND_DOWN);
        // Longitudes are checked only after the latitudes agree, so (39.901, 116.409) and (39.909,
        // 116.401) match.
        if (latitudeObj0.doubleValue() == latitudeObj1.doubleValue())
        {
            BigDecimal longitudeObj0 = BigDecimal.valueOf(longitude0).setScale(2, BigDecimal.ROUND_DOWN);
            BigDecimal longitudeObj1 = BigDecimal.valueOf(longitude1).setScale(2, BigDecimal.ROUND_DOWN);
            if (longitudeObj0.doubleValue() == longitudeObj1.doubleValue())
            {
                return true;
            }
        }
        return false;
    }

    public static void sendScheme(Context context, String scheme)
    {
        // Null or empty schemes are dropped without dispatching anything and without any error.
        if (!TextUtils.isEmpty(scheme))
        {
            SchemeDispatcher.sendScheme(context, scheme);
        }
    }
}
