/*
 * Ties a ListRepository to an AndroidViewModel that is itself the repository's page source, and
 * turns raw page lists into display items. Subclasses supply loadPage and convert. Every list the
 * repository posts is passed through convert into resultLiveData, and reapply runs convert again
 * on the last raw list.
 */
package com.gh.zqzs.common.arch.paging

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MediatorLiveData
import android.arch.lifecycle.Observer

abstract class ListViewModel<LD : Any, ILD>(application: Application,
                                            val pageSize: Int)
    : AndroidViewModel(application), ListRepository.CallMethod<List<LD>> {

    private val repository = ListRepository<LD>(this, application)

    val refreshStatus: LiveData<LoadingStatus> = repository.refreshStatus
    val loadStatus: LiveData<LoadingStatus> = repository.loadStatus

    private val listLiveData: LiveData<List<LD>> = repository.listLiveData
    private val resultLiveData = MediatorLiveData<List<ILD>>()

    init {
        // Like any MediatorLiveData source, this runs only while resultLiveData has an active
        // observer; the posted list is assumed non-null.
        resultLiveData.addSource(listLiveData, Observer { listData -> postConverted(listData!!) })
    }

    /**
     * A page shorter than pageSize ends the list: with a pageSize of 20, 19 items is the last page
     * and 20 is not.
     */
    override fun isLastPage(size: Int): Boolean {
        return size < pageSize
    }

    abstract fun convert(data: List<LD>): List<ILD>

    fun getResultLiveData(): MediatorLiveData<List<ILD>> = resultLiveData

    fun reapply() {
        listLiveData.value?.let {
            postConverted(it)
        }
    }

    private fun postConverted(data: List<LD>) {
        resultLiveData.postValue(convert(data))
    }

    open fun loadInitial() {
        repository.load(LoadType.INITIAL)
    }

    open fun loadMore() {
        repository.load(LoadType.LOAD_MORE)
    }

    open fun refresh() {
        repository.load(LoadType.REFRESH)
    }
}
