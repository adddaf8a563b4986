/*
 * Sends step 4 of password recovery, the new password, to the server. resetPassword posts the
 * token and both entries as JSON to apiService.userFindPassword with step 4. A success posts true
 * to successLiveData, and each error becomes a toast, with known server codes translated. When the
 * network is unavailable, onNetworkUnavailable reports an ERROR LoadingStatus instead.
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

class FindPasswordSecondViewModel @Inject constructor(application: Application, appExecutor: AppExecutor, apiService: ApiService)
    : NetworkViewModel(application, appExecutor, apiService) {
    /**
     * Set only to true, after step 4 succeeds; the reset fragment reacts by finishing its
     * activity.
     */
    val successLiveData = MutableLiveData<Boolean>()

    fun resetPassword(serviceToken: String, newPassword: String, againPassword: String) {
        if (checkNetworkAvailable()) {
            val map = HashMap<String, String>()
            map["service_token"] = serviceToken
            map["password"] = newPassword
            // Both entries are sent even though the fragment already compared them, and a PASSWORD
            // NO MATCH reply from the server maps to its own message below.
            map["password_again"] = againPassword
            val body = RequestBody.create(MediaType.parse("application/json"), JSONObject(map).toString())
            apiService.userFindPassword(4, body)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Response<ResponseBody>() {
                        override fun onSuccess(data: ResponseBody) {
                            successLiveData.postValue(true)
                        }

                        // Reads error.message. An empty value shows the generic network-error
                        // toast, and unknown codes are shown as received.
                        override fun onError(error: NetworkError) {
                            if (!TextUtils.isEmpty(error.message)) {
                                val msg = when (error.message) {
                                    "BAD STEP" -> "步骤错误"
                                    "SERVICE TIMEOUT" -> "操作超时"
                                    "PASSWORD NO MATCH" -> "两次输入不一致，请检查后再提交"
                                    else -> error.message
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
     * The fragment's loadingStatus observer shows this message as a toast.
     */
    override fun onNetworkUnavailable() {
        loadingStatus.postValue(LoadingStatus(LoadingStatus.Status.ERROR, getApplication<App>().getString(R.string.error_msg_bad_internet_connection)))
    }

}
