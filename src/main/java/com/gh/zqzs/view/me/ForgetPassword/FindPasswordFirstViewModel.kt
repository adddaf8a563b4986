/*
 * Drives the first three server steps of password recovery, each through
 * apiService.userFindPassword with a step number and a JSON body. submitAccount sends username and
 * mobile as step 1. Its success stores the returned service_token in serviceToken and at once runs
 * confirmServiceToken as step 2, whose success posts true to successLiveData. verifyCode then
 * sends that stored token with the user's code as step 3, and on success publishes the token
 * through serviceTokenLiveData. Requests run on the IO scheduler with callbacks on the main
 * thread, and each failure becomes a toast, with known server codes mapped to Chinese text.
 */
package com.gh.zqzs.view.me.ForgetPassword

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.text.TextUtils

import com.gh.zqzs.App
import com.gh.zqzs.R
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.NetworkViewModel
import com.gh.zqzs.common.arch.paging.LoadingStatus
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.common.network.JSONObjectResponse
import com.gh.zqzs.common.network.Response
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.data.NetworkError

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

import javax.inject.Inject

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.json.JSONObject

class FindPasswordFirstViewModel @Inject constructor(application: Application, appExecutor: AppExecutor, apiService: ApiService)
    : NetworkViewModel(application, appExecutor, apiService) {
    /**
     * Becomes true once step 2 accepts the token from step 1; nothing here posts false.
     */
    val successLiveData = MutableLiveData<Boolean>()
    /**
     * Carries serviceToken out of this view model once step 3 has accepted the code.
     */
    val serviceTokenLiveData = MutableLiveData<String>()
    /**
     * Shared by the steps: written only in step 1's success callback and read by steps 2 and 3.
     * verifyCode sends whatever it holds when called, so step 1 must have succeeded first.
     */
    var serviceToken: String = ""

    fun submitAccount(username: String, mobile: String) {
        if (checkNetworkAvailable()) {
            val map = HashMap<String, String>()
            map["username"] = username
            map["mobile"] = mobile
            // JSONObject(map) serializes the map, e.g. {"username":"u1","mobile":"123"}, so the
            // map keys are the field names the server receives.
            val body = RequestBody.create(MediaType.parse("application/json"), JSONObject(map).toString())
            apiService.userFindPassword(1, body)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : JSONObjectResponse() {
                        override fun onJsonSuccess(response: JSONObject) {
                            // The token must be stored before the next line, because
                            // confirmServiceToken reads the field and takes no parameter.
                            serviceToken = response.getString("service_token")
                            confirmServiceToken()
                        }

                        override fun onError(error: NetworkError) {
                            if (!TextUtils.isEmpty(error.msg)) {
                                // Known server codes become user messages, any other non-empty
                                // message is shown unchanged, and an empty one falls back to the
                                // generic network-error toast.
                                val msg = when (error.msg) {
                                    "NO BIND MOBILE" -> "该账号尚未绑定手机号码"
                                    "BAD USERNAME" -> "该账号不存在"
                                    "BAD MOBILE" -> "账号或手机号码有误"
                                    else -> error.msg
                                }
                                ToastUtils.showShortToast(msg)
                            } else {
                                ToastUtils.showShortToast("网络错误")
                            }
                        }
                    })
        }
    }


    /*
    * 验证service_token
    * 用service_token(step = 2) */
    fun confirmServiceToken()
    /*找回密码*/ {
        // Step 2 sends only the stored token. Unlike the other requests it does not call
        // checkNetworkAvailable; in this class it is called from step 1's success callback.
        val map = HashMap<String, String>()
        map["service_token"] = serviceToken
        val body = RequestBody.create(MediaType.parse("application/json"), JSONObject(map).toString())
        apiService.userFindPassword(2, body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Response<ResponseBody>() {
                    override fun onSuccess(data: ResponseBody) {
                        successLiveData.postValue(true)
                    }

                    override fun onError(error: NetworkError) {
                        if (!TextUtils.isEmpty(error.msg)) {
                            val msg = when (error.msg) {
                                "BAD STEP" -> "步骤错误"
                                "SERVICE TIMEOUT" -> "操作超时"
                                else -> error.msg
                            }
                            ToastUtils.showShortToast(msg)
                        } else {
                            ToastUtils.showShortToast("网络错误")
                        }
                    }
                })
    }

    /**
     * Step 3 sends the stored token with the entered code exactly as given; the code's format is
     * not checked here.
     */
    fun verifyCode(code: String)
    /*验证验证码*/ {
        if (checkNetworkAvailable()) {
            val map = HashMap<String, String>()
            map["service_token"] = serviceToken
            map["code"] = code
            val body = RequestBody.create(MediaType.parse("application/json"), JSONObject(map).toString())
            apiService.userFindPassword(3, body)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Response<ResponseBody>() {
                        override fun onSuccess(data: ResponseBody) {
                            serviceTokenLiveData.postValue(serviceToken)
                        }

                        override fun onError(error: NetworkError) {
                            if (!TextUtils.isEmpty(error.msg)) {
                                val msg = when (error.msg) {
                                    "CODE TIMEOUT" -> "验证码超时"
                                    "BAD STEP" -> "步骤错误"

                                    "BAD CODE" -> "验证码错误"
                                    "SERVICE TIMEOUT" -> "操作超时"
                                    else -> error.msg
                                }
                                ToastUtils.showShortToast(msg)
                            } else {
                                ToastUtils.showShortToast("网络错误")
                            }
                        }

                    })
        }
    }

    /**
     * A network failure is reported as an ERROR LoadingStatus with a localized message, so
     * observers of loadingStatus decide how to show it.
     */
    override fun onNetworkUnavailable() {
        loadingStatus.postValue(LoadingStatus(LoadingStatus.Status.ERROR,
                getApplication<App>().getString(R.string.error_msg_bad_internet_connection)))
    }

}
