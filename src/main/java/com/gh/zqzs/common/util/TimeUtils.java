package com.gh.zqzs.common.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Times in epoch seconds, in the app's time zone (GMT+8), as the server and BindingUtils use them.
 */
public class TimeUtils {
    private static final TimeZone TIME_ZONE = TimeZone.getTimeZone("GMT+8");

    /** The start of the month (0 = January) of that year. */
    public static long getMonthStartTime(int year, int month) {
        Calendar calendar = Calendar.getInstance(TIME_ZONE);
        calendar.clear();
        calendar.set(year, month, 1);
        return calendar.getTimeInMillis() / 1000;
    }

    /** The start of the month after that one (Calendar rolls month 12 into the next year). */
    public static long getNextMonthStartTime(int year, int month) {
        return getMonthStartTime(year, month + 1);
    }

    /** yyyy-MM-dd */
    public static String formatDate(long seconds) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setTimeZone(TIME_ZONE);
        return format.format(new Date(seconds * 1000));
    }
}
