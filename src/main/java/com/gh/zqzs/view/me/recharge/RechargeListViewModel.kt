/*
 * Loads recharge history pages of 20 items from apiService, limited to a window of Unix-second
 * timestamps that the fragment can overwrite.
 */
package com.gh.zqzs.view.me.recharge

import android.app.Application

import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.paging.ListViewModel
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.data.Recharge

import io.reactivex.Single

class RechargeListViewModel(application: Application, private val apiService: ApiService,
                            private val appExecutor: AppExecutor) :
        ListViewModel<Recharge, Recharge>(application,
                20) {

    // 2015-01-01 00:00:00 UTC, in seconds
    var startTime = 1420070400L
    /**
     * Defaults to the moment the view model is created; it does not move forward later on its own.
     */
    var endTime = System.currentTimeMillis() / 1000


    override fun loadPage(page: Int): Single<List<Recharge>> {
        return apiService.getRechargeHistory(page, pageSize, startTime, endTime)
    }

    /**
     * Items are passed through unchanged.
     */
    override fun convert(listData: List<Recharge>): List<Recharge> {
        return listData
    }
}
