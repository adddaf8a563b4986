package com.gh.zqzs.common.util;

public class TimestampUtils {
    /** A timestamp in seconds or in milliseconds, as milliseconds; anything below 10^12 counts as seconds. */
    public static long toMillis(long timestamp) {
        return timestamp < 1000000000000L ? timestamp * 1000 : timestamp;
    }
}
