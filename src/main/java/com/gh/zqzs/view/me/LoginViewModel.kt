/*
 * Sends login and registration requests for LoginFragment and reports their results. Each request
 * first checks the network. Then, on the disk I/O executor, it turns the user object into JSON
 * with Gson, passes that JSON to UserManager.generateSignature, and subscribes to the ApiService
 * call on the io scheduler, adding the subscription to disposables. A successful registration
 * calls login with the same credentials and isRegister true, so both flows end in
 * UserManager.saveLogin and a success text posted to messageData. Failures map known server
 * messages to a toast and post nothing.
 */
package com.gh.zqzs.view.me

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
import com.gh.zqzs.common.user.UserManager
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.data.Login
import com.gh.zqzs.data.LoginUser
import com.gh.zqzs.data.NetworkError
import com.gh.zqzs.data.RegisterUser
import com.google.gson.Gson

import io.reactivex.schedulers.Schedulers

class LoginViewModel(
    application: Application,
    appExecutor: AppExecutor,
    apiService: ApiService
) : NetworkViewModel(application, appExecutor, apiService) {

    /**
     * isRegister only decides which success text is posted after the login is saved.
     */
    fun login(username: String, password: String, isRegister: Boolean) {
        if (checkNetworkAvailable()) {
            appExecutor.diskIoExecutor.execute {
                val loginUser = LoginUser(username, password)
                val json = Gson().toJson(loginUser)
                UserManager.generateSignature(json)
                disposables.add(apiService.postLogin(loginUser)
                    .subscribeOn(Schedulers.io())
                    .subscribe(object : Response<Login>() {
                        override fun onSuccess(data: Login) {
                            UserManager.saveLogin(data)
                            if (isRegister) {
                                // postValue is used because the callback can run on a background
                                // thread, and LiveData delivers the value on the main thread.
                                messageData.postValue("注册成功")
                            } else {
                                messageData.postValue("登录成功")
                            }
                        }

                        // The login error text is compared exactly, including case, with three
                        // known messages.
                        override fun onError(error: NetworkError) {
                            if (!TextUtils.isEmpty(error.message)) {
                                var message = ""
                                when (error.message) {
                                    "Bad Password" -> message = "密码或账号有误，请重新输入"
                                    "Bad Username" -> message = "账号不存在，请重新输入"
                                    "Bad Authorization" -> message = "授权失败"
                                }
                                ToastUtils.showShortToast(message)
                            }

                        }
                    })
                )
            }
        }
    }

    fun register(username: String, password: String) {
        if (checkNetworkAvailable()) {
            appExecutor.diskIoExecutor.execute {
                val loginUser = RegisterUser(username, password)
                val json = Gson().toJson(loginUser)
                UserManager.generateSignature(json)
                disposables.add(apiService.postRegister(loginUser)
                    .subscribeOn(Schedulers.io())
                    .subscribe(object : Response<Login>() {
                        override fun onSuccess(data: Login) {
                            // Registration is followed by a login with the same credentials, so
                            // messageData gets the registration text only after that login also
                            // succeeds.
                            login(username, password, true)
                        }

                        override fun onError(error: NetworkError) {
                            // Reads error.msg and uppercase texts, unlike the login handler, which
                            // matches error.message.
                            if (!TextUtils.isEmpty(error.msg)) {
                                var message = ""
                                when (error.msg) {
                                    "BAD USERNAME" -> message = "用户名不合法"
                                    "BAD PASSWORD" -> message = "密码不合法"
                                    "REPEAT USERNAME" -> message = "该账号已被注册"
                                }
                                ToastUtils.showShortToast(message)
                            }

                        }
                    })
                )
            }
        }
    }

    /**
     * Observed by LoginFragment, which treats any non-null value as success and leaves the screen.
     */
    val messageData = MutableLiveData<String>()

    override fun onNetworkUnavailable() {
        // Assigning value directly, unlike postValue, has to happen on the main thread.
        loadingStatus.value =
            LoadingStatus(LoadingStatus.Status.ERROR, getApplication<App>().getString(R.string.network_unavailable))
    }
}
