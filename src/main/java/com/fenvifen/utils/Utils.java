package com.fenvifen.utils;

import android.util.Log;

public class Utils {
    private static final String TAG = "fenvifen";

    /** Logs "key: value" at debug level. */
    public static void log(String key, String value) {
        Log.d(TAG, key + ": " + value);
    }
}
