/*
 * Opens a chat with a customer-service account, or falls back to the clipboard. With a chat app
 * installed it launches a deep-link chat URL. Otherwise it copies the number and shows a toast.
 * The installed check scans every package the platform reports.
 */
package com.gh.zqzs.common.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.fenvifen.utils.Util_System_ClipboardManager;

import java.util.List;

public class ReportUtils {
    /**
     * 联系QQ客服
     */
    public static void contactService(Context context, String qq) {
        if (TextUtils.isEmpty(qq)) {
            // An empty or null number falls back to this built-in default.
            qq = "123456789";
        }
        if (isQqInstalled(context)) {
            String type;
            // Numbers starting with 400 or 800 use the "crm" chat type, all others use "wpa"; for
            // example 800123 gives crm.
            if (qq.startsWith("400") || qq.startsWith("800")) {
                type = "crm";
            } else {
                type = "wpa";
            }
            String url = "mqqwpa://im/chat?chat_type=" + type + "&uin=" + qq + "&version=1&src_type=web";
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(intent);
        } else {
            Util_System_ClipboardManager.copyText(context, qq);
            ToastUtils.showShortToast("已复制客服QQ公众号" + qq);
        }
    }

    private static boolean isQqInstalled(Context context) {
        PackageManager packageManager = context.getPackageManager();
        // Returns true as soon as any of the three listed package names is found. A null list
        // counts as not installed.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if ("com.tencent.mobileqq".equals(pn) || "com.tencent.qqlite".equals(pn) || "com.tencent.tim".equals(pn)) {
                    return true;
                }
            }
        }
        return false;
    }
}
