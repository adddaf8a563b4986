/*
 * Builds the app's OkHttp client with a disk cache under cacheDir, application and network
 * interceptors, and a 5-second connect timeout.
 */
package com.gh.zqzs.dependency

import com.gh.zqzs.App
import com.gh.zqzs.common.network.OkHttpCacheInterceptor
import com.gh.zqzs.common.network.OkHttpInterceptor
import com.gh.zqzs.common.network.OkHttpNetworkInterceptor
import com.gh.zqzs.common.network.OkHttpSignInterceptor
import com.gh.zqzs.common.network.TokenInterceptor
import okhttp3.Cache
import okhttp3.OkHttpClient
import java.io.File
import java.util.concurrent.TimeUnit

class DebuggableModule {
    fun createOkHttpClient(): OkHttpClient {
        val file = File(App.getInstance().cacheDir, "zqzs_cache")
        // Cache cap is 1024 × 1024 × 10 = 10,485,760 bytes (10 MiB).
        val cache = Cache(file, 1024L * 1024 * 10)
        // Application interceptors run once per call in the order added; network interceptors run
        // only for requests that reach the network, in order token, sign, network.
        return OkHttpClient.Builder()
                .cache(cache)
                .addInterceptor(OkHttpInterceptor())
                .addInterceptor(OkHttpCacheInterceptor())
                .addNetworkInterceptor(TokenInterceptor())
                .addNetworkInterceptor(OkHttpSignInterceptor())
                .addNetworkInterceptor(OkHttpNetworkInterceptor())
                .connectTimeout(5, TimeUnit.SECONDS)
                .build()
    }

}
