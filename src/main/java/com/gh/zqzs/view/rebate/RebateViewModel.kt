/*
 * Submits one rebate for a given id to the server and reports success to observers through a
 * Boolean LiveData.
 */
package com.gh.zqzs.view.rebate

import android.app.Application
import android.arch.lifecycle.MutableLiveData

import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.Constants
import com.gh.zqzs.common.arch.NetworkViewModel
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.common.network.Response
import com.gh.zqzs.data.PostRebate

import io.reactivex.schedulers.Schedulers

import okhttp3.ResponseBody

class RebateViewModel(application: Application,
                      apiService: ApiService,
                      appExecutor: AppExecutor) : NetworkViewModel(application, appExecutor, apiService) {

    private val resultLiveData = MutableLiveData<Boolean>()

    val result: MutableLiveData<Boolean>
        get() = resultLiveData

    fun submitRebate(id: String, postRebate: PostRebate?) {
        // A null body sends no request and leaves result unchanged.
        postRebate ?: return
        // The request runs on an io thread and its subscription is kept in disposables. Only
        // onSuccess posts a value in this class, so observers see true after a successful submit.
        disposables.add(apiService.postRebate(Constants.INSTANCE.baseUrl + "rebates:user-rebate/$id/submitting", postRebate)
                .subscribeOn(Schedulers.io())
                .subscribe(object : Response<ResponseBody>() {
                    override fun onSuccess(data: ResponseBody) {
                        // postValue is needed because, with no observeOn, this callback runs on
                        // the io thread rather than the main thread.
                        result.postValue(true)
                    }

                }))
    }

    override fun onNetworkUnavailable() {

    }
}
