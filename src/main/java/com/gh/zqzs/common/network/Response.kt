/*
 * Implements RxJava's BiConsumer so it can receive either a value or a Throwable. A value goes to
 * onSuccess, and a Throwable is turned into a NetworkError before it goes to onError. HTTP errors
 * are parsed from the error body with Gson, falling back to the status code and message; JSON
 * syntax errors and other throwables become message-only errors. The default onError shows the
 * message as a short toast.
 */
package com.gh.zqzs.common.network

import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.data.NetworkError
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import io.reactivex.functions.BiConsumer

import retrofit2.HttpException

abstract class Response<T> : BiConsumer<T, Throwable> {

    override fun accept(t: T?, throwable: Throwable?) {
        if (t != null) {
            onSuccess(t)
        }
        if (throwable != null) {
            throwable.printStackTrace()
            if (throwable is HttpException) {
                var networkError: NetworkError
                // An HttpException without a response returns here without calling onError.
                val response = throwable.response() ?: return
                try {
                    // Gson returns null for a null or empty body, which leads to the fallback
                    // built from the code and message.
                    val parsedError = Gson().fromJson(response.errorBody()?.string(), NetworkError::class.java)
                    if (parsedError == null) {
                        networkError = NetworkError(response.code(), response.message())
                        onError(networkError)
                    }
                    if (parsedError != null) {
                        networkError = parsedError
                        onError(networkError)
                    }

                } catch (e: Exception) {
                    // For example, a 500 whose error body fails to parse gives the message "500
                    // error.".
                    val message = "${response.code()} error."
                    networkError = NetworkError(message = message)
                    onError(networkError)
                    e.printStackTrace()
                }

            } else if (throwable is JsonSyntaxException) {
                val networkError = NetworkError(message = "数据解析出错 -> ${throwable.message}")
                onError(networkError)
            } else {
                val msg = throwable.message
                if (msg == null) {
                    onError(NetworkError(message = "遇到未知问题"))
                } else {
                    onError(NetworkError(message = msg))
                }
            }
        }
    }

    /**
     * 网络请求成功的回调
     */
    abstract fun onSuccess(data: T)

    /**
     * 网络请求出错的回调，此时返回的数据是失败相关的信息
     */
    open fun onError(error: NetworkError) {
        ToastUtils.showShortToast(error.message)
    }
}
