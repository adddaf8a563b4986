/*
 * Signs requests to the API host before they are sent, except time queries. The body, URL and
 * method are placed in the shared utils.mmap, and utils.getAPISignature turns them into a signed
 * URL and a signature. The request is then rebuilt with that URL, an Authorization header and a
 * META header. META is a Base64 string of a JSON object describing the device, built by buildMeta.
 * All other requests pass through untouched.
 */
package com.gh.zqzs.common.network

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Base64

import com.elnebex.sdk.utils
import com.gh.zqzs.App
import com.gh.zqzs.common.util.NetworkUtils

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

import okhttp3.Interceptor
import okhttp3.RequestBody

import okio.Buffer

import org.json.JSONObject

class OkHttpInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        var request = chain.request()

        // utils.mmap is one map for the whole process, so filling it and signing from it are done
        // under its lock: a request intercepted at the same time can't mix its values in.
        if (request.url().toString().startsWith("https://api.studio.example/") &&
                !request.url().toString().contains("util/time")) synchronized(utils.mmap) {
            // The body entry is written on every signed request. It is an empty string when there
            // is no body or when contentLength() is 0 or -1 (unknown), so an earlier request's
            // body never remains under that key.
            var body = ""
            val requestBody: RequestBody? = request.body()
            if (requestBody != null) {
                if (requestBody.contentLength() > 0) {
                    val buffer = Buffer()
                    // writeTo copies the body into a buffer so it can be read as text for signing.
                    requestBody.writeTo(buffer)
                    body += buffer.readUtf8()
                    utils.mmap.put("body", body)
                } else {
                    utils.mmap.put("body", body)
                }
            } else {
                utils.mmap.put("body", body)
            }
            utils.mmap.put("url", request.url().toString())
            utils.mmap.put("http_method", request.method())

            // 第一项为签名后的请求地址，第二项为签名
            val apiSignature = utils.getAPISignature(App.getInstance().applicationContext)
            // The URL returned by the signer replaces the original one. OkHttpSignInterceptor
            // later splits this Authorization value on its single space and checks the second part
            // against the response.
            request = request.newBuilder()
                    .addHeader("Authorization", "SIGNATURE-V2 ${apiSignature.get(1)}")
                    .addHeader("META", buildMeta())
                    .url(apiSignature.get(0))
                    .build()
        }
        return chain.proceed(request)
    }

    /**
     * Collects device fields into a JSON object and returns it Base64-encoded. An exception in the
     * outer block stops collection at that point, but the fields already put are still encoded.
     */
    private fun buildMeta(): String {
        val meta = JSONObject()
        try {
            val tm = App.getInstance().applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // Android 10 and later refuse the IMEI; the other fields are still sent.
            try {
                meta.put("imei", tm.deviceId)
            } catch (e: SecurityException) {
                e.printStackTrace()
            }

            val wifi = App.getInstance().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wifiInfo = wifi.connectionInfo

            // The MAC is left out when it is empty or consists only of the five separators.
            val mac = wifiInfo.macAddress
            if (!TextUtils.isEmpty(mac) && mac != ":::::") {
                meta.put("mac", mac)
            }
            meta.put("manufacturer", Build.MANUFACTURER)
            meta.put("model", Build.MODEL)
            meta.put("android_id", Settings.Secure.getString(App.getInstance().contentResolver, Settings.Secure.ANDROID_ID))
            meta.put("sdk", Build.VERSION.SDK_INT)
            meta.put("release", Build.VERSION.RELEASE)
            meta.put("network", NetworkUtils.getNetworkType(App.getInstance()))
            // For three manufacturers a system build string is read with getprop; other devices
            // send no system field. If readLine returns null, JSONObject.put removes the key.
            if (Build.MANUFACTURER == "Meizu") {
                val p = Runtime.getRuntime().exec("getprop ro.build.display.id")
                val reader = BufferedReader(InputStreamReader(p.inputStream), 1024)
                val line = reader.readLine()
                reader.close()
                meta.put("system", line)
            } else if (Build.MANUFACTURER == "Xiaomi") {
                var p = Runtime.getRuntime().exec("getprop ro.miui.ui.version.name")
                var reader = BufferedReader(InputStreamReader(p.inputStream), 1024)
                val miuiName = reader.readLine()
                reader.close()
                // Two getprop calls supply the name and the code, which are joined after a fixed
                // prefix with no separator between them.
                p = Runtime.getRuntime().exec("getprop ro.miui.ui.version.code")
                reader = BufferedReader(InputStreamReader(p.inputStream), 1024)
                val miuiCode = "MIUI " + miuiName + reader.readLine()
                reader.close()
                meta.put("system", miuiCode)
            } else if (Build.MANUFACTURER == "HUAWEI") {
                val p = Runtime.getRuntime().exec("getprop ro.build.version.emui")
                val reader = BufferedReader(InputStreamReader(p.inputStream), 1024)
                val emui = reader.readLine()
                reader.close()
                meta.put("system", emui)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            // Base64 flag 0 is DEFAULT, which wraps lines every 76 characters. The newlines are
            // stripped because a header value may not contain them.
            return String(Base64.encode(meta.toString().toByteArray(charset("UTF-8")), 0), Charset.forName("UTF-8")).replace("\n", "")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            // On this failure META is sent as an empty string.
            return ""
        }
    }
}
