/*
 * Turns a successful raw body into a JSONObject and passes it to onJsonSuccess.
 */
package com.gh.zqzs.common.network

import okhttp3.ResponseBody

import org.json.JSONObject

abstract class JSONObjectResponse : Response<ResponseBody>() {

    override fun onSuccess(data: ResponseBody) {
        // Exceptions thrown inside onJsonSuccess itself are also swallowed here.
        try {
            onJsonSuccess(JSONObject(data.string()))
        } catch (e: Exception) {
            //如果返回结果不是json格式，将不回调任何方法
        }
    }

    /**
     * 返回结果解析为 JSONObject 后的回调
     */
    abstract fun onJsonSuccess(json: JSONObject)
}
