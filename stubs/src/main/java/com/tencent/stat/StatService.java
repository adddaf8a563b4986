/*
 * Stand-in for Tencent's analytics SDK (com.tencent.stat, not served by any registry): a plain stand-in that
 * records that the service was started and sends nothing.
 */
package com.tencent.stat;

import android.content.Context;

public final class StatService {
    static String appKey;

    private StatService() {
    }

    /** Starts the (absent) analytics service; true when an app key was given. */
    public static boolean startStatService(Context context, String appKey, String requiredVersion) {
        StatConfig.init(context);
        StatService.appKey = appKey;
        return appKey != null && !appKey.isEmpty();
    }
}
