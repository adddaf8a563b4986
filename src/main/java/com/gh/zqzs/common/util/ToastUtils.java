/*
 * Shows short or long toasts with a custom layout placed 40dp above the bottom. Each call posts to
 * the app's main-thread executor, so callers may use it from any thread. Null or empty messages
 * are dropped before anything is posted.
 */
package com.gh.zqzs.common.util;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.gh.zqzs.App;
import com.gh.zqzs.R;

public class ToastUtils {
    public static void showShortToast(String msg) {
        if (TextUtils.isEmpty(msg)) return;
        App.getInstance().appExecutor.getMainThreadExecutor().execute(() -> {
            // A new Toast and view are inflated for every message; none is reused.
            Toast mToast = new Toast(App.getInstance());
            View view =
                    LayoutInflater.from(App.getInstance()).inflate(R.layout.overlay_toast, null);
            ((TextView) view.findViewById(R.id.tv_toast)).setText(msg);

            mToast.setGravity(Gravity.BOTTOM, 0, DisplayUtils.dpToPx(App.getInstance(), 40));
            mToast.setDuration(Toast.LENGTH_SHORT);
            mToast.setView(view);
            mToast.show();
        });
    }

    public static void showLongToast(String msg) {
        if (TextUtils.isEmpty(msg)) return;
        // Same steps as showShortToast; only the duration differs.
        App.getInstance().appExecutor.getMainThreadExecutor().execute(() -> {
            Toast mToast = new Toast(App.getInstance());
            View view =
                    LayoutInflater.from(App.getInstance()).inflate(R.layout.overlay_toast, null);
            ((TextView) view.findViewById(R.id.tv_toast)).setText(msg);

            mToast.setGravity(Gravity.BOTTOM, 0, DisplayUtils.dpToPx(App.getInstance(), 40));
            mToast.setDuration(Toast.LENGTH_LONG);
            mToast.setView(view);
            mToast.show();
        });
    }
}
