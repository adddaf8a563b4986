package com.elnebex.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.gh.zqzs.common.network.Response;
import com.gh.zqzs.data.ServerTime;
import com.gh.zqzs.dependency.DebuggableModule;
import com.gh.zqzs.di.AppModule;

import io.reactivex.schedulers.Schedulers;

public class TimeUtils {
    /**
     * Fetches the server time once in the background and stores it beside the local clock, both in
     * seconds, so getTime can apply the offset.
     */
    public static void init(final Context context) {
        AppModule appModule = new AppModule();
        appModule.provideApiService(appModule.provideRetrofit(new DebuggableModule().createOkHttpClient())).getTime()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Response<ServerTime>() {
                    @Override
                    public void onSuccess(ServerTime data) {
                        SharedPreferences.Editor edit = context.getSharedPreferences("BeierSDK", Context.MODE_PRIVATE).edit();
                        edit.putLong("serverTime", data.getCurrent());
                        edit.putLong("clientTime", System.currentTimeMillis() / 1000);
                        edit.apply();
                    }
                });

    }

    public static long getTime(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("BeierSDK", Context.MODE_PRIVATE);
        long serverTime = preferences.getLong("serverTime", 0);
        long clientTime = preferences.getLong("clientTime", 0);

        // Zero means init has not stored a reading yet, so the device clock is used as it is.
        if (serverTime == 0 || clientTime == 0) {
            return System.currentTimeMillis() / 1000;
        }

        // Example: server 1000, stored client 990, client now 1005 gives 1000 + (1005 - 990) =
        // 1015.
        return serverTime + (System.currentTimeMillis() / 1000 - clientTime);
    }
}
