/*
 * Formats an epoch-millisecond time with a caller-supplied SimpleDateFormat pattern in the default
 * locale and time zone.
 */
package com.lantalio.atom.carhome.a.c;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 一些常用方法
 */
public final class DateFormatter
{
    public static String format(String template, long timeMills)
    {
        return new SimpleDateFormat(template).format(new Date(timeMills));
    }
}
