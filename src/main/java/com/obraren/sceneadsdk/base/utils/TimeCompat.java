/*
 * Keeps one static offset between server time and the local clock. Until updateCurrentTime runs,
 * the offset is 0 and plain local time is returned.
 */
package com.obraren.sceneadsdk.base.utils;

import java.util.Calendar;

/** 以服务端时间为准的当前时间：记下与本机时钟的差 */
public class TimeCompat {

    private static long offset;

    public static void updateCurrentTime(long serverTime) {
        // For example, server 1,000,500 against local 1,000,000 stores 500, and every later
        // reading is shifted by +500.
        offset = serverTime - System.currentTimeMillis();
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis() + offset;
    }

    public static boolean isSameDay(long time1, long time2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(time1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(time2);
        // Compares year and day of year in the device's default time zone.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }
}
