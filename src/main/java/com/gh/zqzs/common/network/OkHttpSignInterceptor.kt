/*
 * Checks signed API responses after they return. This applies to a 200 from the API host, other
 * than time queries, whose request carried a two-part Authorization header; such a response must
 * also carry a two-part Authorization value. For JSON bodies, utils.getSignature computes the
 * expected signature from the body and the request's signature and compares it with the
 * response's. A missing or mismatched signature turns the response into a 400 with a fixed
 * bad-data body, and everything else passes unchanged.
 */
package com.gh.zqzs.common.network

import android.text.TextUtils

import com.elnebex.sdk.utils
import com.gh.zqzs.App

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.ResponseBody

class OkHttpSignInterceptor : Interceptor {

    companion object {
        // A new body each time: a body is read once, so a shared one would reach the second caller empty.
        private val badDataResponse: ResponseBody get() = ResponseBody.create(MediaType.parse("application/json"),
                "{\"msg\":\"BAD DATA\"}".toByteArray())
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        val request = chain.request()
        var response = chain.proceed(request)
        if (request.url().toString().startsWith("https://api.studio.example/") &&
                !request.url().toString().contains("util/time")) {
            // Non-200 responses, and requests without a two-part Authorization header, are
            // returned as they are.
            if (response.code() == 200) {
                val content = request.header("Authorization")
                val contentSign = response.header("Authorization")
                if (content != null && !TextUtils.isEmpty(content)) {
                    if (content.split(" ".toRegex()).size == 2) {
                        // 请求带签名而响应没有可校验的签名时，同样替换为 400 响应
                        if (contentSign == null || contentSign.split(" ".toRegex()).size != 2) {
                            response = badRequest(response)
                        }
                        if (contentSign != null && !TextUtils.isEmpty(contentSign)) {
                            if (contentSign.split(" ".toRegex()).size == 2) {
                                val contentSignSplits = content.split(" ".toRegex()).dropLastWhile { it.isEmpty() }
                                val signature = contentSignSplits[1]
                                val responseSignatureSplits = response.header("Authorization")!!.split(" ".toRegex()).dropLastWhile { it.isEmpty() }
                                val responseSignature = responseSignatureSplits[1]

                                // peekBody copies up to this many bytes without consuming the
                                // body, so the caller can still read it.
                                val bodyInfo = response.peekBody(2147483646L)
                                val contentType = bodyInfo.contentType()!!

                                // 校验响应签名，不一致时替换为 400 响应
                                if (contentType.type() == "application" && contentType.subtype() == "json") {
                                    val contentInfo = response.peekBody(2147483646L).string()
                                    // The signed input is the body text, then a fixed character,
                                    // then the request's signature.
                                    val sign = utils.getSignature(App.getInstance().applicationContext, "$contentInfo\u0023$signature")
                                    // A null result from getSignature leaves the response
                                    // unchanged.
                                    if (sign != null && sign != responseSignature) {
                                        response = badRequest(response)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return response
    }

    /** The response replaced by a 400 carrying the bad-data body. */
    private fun badRequest(response: okhttp3.Response): okhttp3.Response = response.newBuilder()
            .code(400)
            .message("Bad Request")
            .body(badDataResponse)
            .build()
}
