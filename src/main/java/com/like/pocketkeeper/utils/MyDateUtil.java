/*
 * Formats the current moment with fixed patterns, names today's weekday, parses short dates and
 * counts calendar days between dates in the default time zone.
 */
package com.like.pocketkeeper.utils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MyDateUtil {
    private static final String[] WEEKS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    public static String getCurrentDate() {
        return now("yyyy年MM月");
    }

    public static String getCurrentDate2() {
        return now("yyyy年MM月dd日");
    }

    public static String getMonthAndDay() {
        return now("MM月dd日");
    }

    public static String getDayOfMonth() {
        return now("dd");
    }

    public static String getCurrentTime() {
        return now("HH:mm");
    }

    public static String getWeek2() {
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes WEEKS;
        // Saturday gives 7 - 1 = 6.
        return WEEKS[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** Parses yyyy-M-d; null when the text does not parse. */
    public static Date strToDate(String str) {
        return new SimpleDateFormat("yyyy-M-d").parse(str, new ParsePosition(0));
    }

    /** Calendar days from date1 to date2 (negative when date2 is earlier). */
    public static int differentDays(Date date1, Date date2) {
        return (int) (localDay(date2) - localDay(date1));
    }

    private static long localDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Adds the zone and daylight offsets to UTC millis before dividing by a day, so days break
        // at local midnight; 23:00 and 01:00 on the next local day differ by 1.
        return (date.getTime() + c.get(Calendar.ZONE_OFFSET) + c.get(Calendar.DST_OFFSET)) / (24L * 60 * 60 * 1000);
    }
}
