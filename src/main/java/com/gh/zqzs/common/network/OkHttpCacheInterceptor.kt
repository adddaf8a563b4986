/*
 * When offline, rewrites each request so that it is answered only from OkHttp's cache, and stale
 * entries are accepted.
 */
package com.gh.zqzs.common.network

import com.gh.zqzs.App
import com.gh.zqzs.common.util.NetworkUtils

import java.io.IOException

import okhttp3.Interceptor

class OkHttpCacheInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        var request = chain.request()
        if (!NetworkUtils.isNetworkAvailable(App.getInstance())) {
            // max-stale is 60*60*24*7 = 604800 seconds, so cached responses up to one week past
            // expiry are still served.
            request = request.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + 60 * 60 * 24 * 7)
                    .build()
        }
        return chain.proceed(request)
    }
}
