/*
 * Loads rebate pages for the list screen by building a query URL from the page number and two
 * flags that the fragment sets before loading.
 */
package com.gh.zqzs.view.rebate

import android.app.Application

import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.Constants
import com.gh.zqzs.common.arch.paging.ListViewModel
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.data.Rebate

import io.reactivex.Single

class RebateListViewModel(application: Application,
                          private val apiService: ApiService,
                          appExecutor: AppExecutor) : ListViewModel<Rebate, Rebate>(application, 20) {

    private var submitted = false

    private var sortByDate = true

    fun setSubmitted(submitted: Boolean) {
        this.submitted = submitted
    }

    fun setSortByDate(sortByDate: Boolean) {
        this.sortByDate = sortByDate
    }

    private fun getStatus(): String {
        return if (submitted) "submitted" else "unsubmitted"
    }

    private fun getSort(): String {
        return if (sortByDate) "date_time:-1" else "submit_time:-1"
    }

    /**
     * The setters only store the flags, which take effect on the next page load. For example, page
     * 2 with submitted false and sortByDate true requests baseUrl plus
     * user-rebates?page=2&page_size=<pageSize>&status=unsubmitted&sort=date_time:-1.
     */
    override fun loadPage(page: Int): Single<List<Rebate>> {
        return apiService.getRebates(Constants.INSTANCE.baseUrl + "user-rebates?" +
                "page=$page&page_size=$pageSize&status=${getStatus()}&sort=${getSort()}")
    }

    /**
     * The raw and display types are both Rebate, so the items pass through unchanged.
     */
    override fun convert(listData: List<Rebate>): List<Rebate> {
        return listData
    }
}
