/*
 * Checks that OkHttpSignInterceptor turns a 200 reply without an Authorization header, answering a
 * request that carried one, into a 400 with a fixed JSON body.
 */
package com.gh.zqzs.common.network

import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OkHttpSignInterceptorTest {

    @Test
    fun anUnsignedAnswerToASignedRequestIsRefused() {
        // the signed API's server answers 200 with no Authorization header
        val client = OkHttpClient.Builder()
                .addInterceptor(OkHttpSignInterceptor())
                .addInterceptor { chain ->
                    Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                            .body(ResponseBody.create(MediaType.parse("application/json"), "{\"id\":1}")).build()
                }
                .build()
        val request = Request.Builder().url("https://api.studio.example/v1d0/games")
                .header("Authorization", "SIGNATURE-V2 abc").build()
        // Sent twice, so the refusal must hold on a repeated call through the same client and not
        // only on the first.
        repeat(2) {
            val response = client.newCall(request).execute()
            assertEquals(400, response.code())
            assertEquals("{\"msg\":\"BAD DATA\"}", response.body()!!.string())
        }
    }
}
