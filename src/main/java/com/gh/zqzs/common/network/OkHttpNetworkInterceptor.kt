package com.gh.zqzs.common.network

import java.io.IOException

import okhttp3.Interceptor

class OkHttpNetworkInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        val response = chain.proceed(chain.request())
        val maxAge = parseMaxAge(response.header("Cache-Control"))
        return response.newBuilder()
                .header("Cache-Control", "public, max-age=" + maxAge)
                .removeHeader("Pragma")
                .build()
    }

    /**
     * Directives are read left to right and the last relevant one wins. "public, max-age=600,
     * must-revalidate" gives 0, while "max-age=600" alone gives 600. A null header or an
     * unparsable max-age value gives 0.
     */
    private fun parseMaxAge(header: String?): Long {
        var maxAge = 0L
        if (header == null) return maxAge

        val items = header.split(",".toRegex()).dropLastWhile { it.isEmpty() }
        var i = 0
        var len = items.size
        while (i < len) {
            val item = items[i].trim { it <= ' ' }
            if (item == "no-cache" || item == "no-store") {
                maxAge = 0L
            } else if (item.startsWith("max-age=")) {
                try {
                    maxAge = java.lang.Long.parseLong(item.substring(8))
                } catch (ignore: Exception) {
                    maxAge = 0L
                }

            } else if (item == "must-revalidate" || item == "proxy-revalidate") {
                maxAge = 0L
            }
            ++i
        }
        return maxAge
    }
}
