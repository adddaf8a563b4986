/*
 * Reads and writes strings in one private SharedPreferences file named "ZcBox", opened lazily on
 * first use and kept in a static field. Missing keys read back as an empty string, and writes use
 * apply, which does not wait for the disk.
 */
package com.gh.zqzs.common.util;

import android.app.Activity;
import android.content.SharedPreferences;

import com.gh.zqzs.App;

public class SPUtils {
    private static SharedPreferences sharedPreferences;

    private static SharedPreferences getPreferences() {
        if (sharedPreferences == null)
            sharedPreferences =
                    App.getInstance().getSharedPreferences("ZcBox", Activity.MODE_PRIVATE);
        return sharedPreferences;
    }

    public static void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        return getPreferences().getString(key, "");
    }
}
