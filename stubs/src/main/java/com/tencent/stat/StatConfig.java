/*
 * Stand-in for Tencent's analytics SDK (com.tencent.stat, not served by any registry): a plain stand-in that
 * keeps the settings the app gives it and sends nothing.
 */
package com.tencent.stat;

import android.content.Context;

public final class StatConfig {
    static Context context;
    static String installChannel;

    private StatConfig() {
    }

    public static void init(Context context) {
        StatConfig.context = context.getApplicationContext();
    }

    public static void setInstallChannel(String channel) {
        installChannel = channel;
    }
}
