/*
 * Keeps a page-by-page list fetched from a CallMethod source and publishes it through LiveData.
 * load handles three cases: INITIAL replays cached items or fetches the current page, LOAD_MORE
 * fetches the next page until the end flag is set, and REFRESH resets the page, end flag and items
 * before fetching page 1. Each fetch runs on the io scheduler and answers on the main thread, then
 * appends to or replaces the shared items list and posts it. Paging progress goes to loadStatus
 * and refresh progress goes to refreshStatus.
 */
package com.gh.zqzs.common.arch.paging

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import com.gh.zqzs.common.arch.paging.LoadingStatus.Status.ERROR
import com.gh.zqzs.common.arch.paging.LoadingStatus.Status.LOADING
import com.gh.zqzs.common.arch.paging.LoadingStatus.Status.REACH_THE_END
import com.gh.zqzs.common.arch.paging.LoadingStatus.Status.SUCCESS
import com.gh.zqzs.common.network.Response
import com.gh.zqzs.common.util.NetworkUtils
import com.gh.zqzs.data.NetworkError
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ListRepository<T>(private val dataSource: CallMethod<List<T>>,
                        private val application: Application) {

    /**
     * Number of the next page to request, starting at 1; it is raised after a page that did not
     * end the list, or after a refresh.
     */
    private var page = 1
    /**
     * Set once a page comes back empty or short, or from outside through setReachedEnd; only
     * reload clears it.
     */
    private var reachedEnd = false
    /**
     * Every page fetched since the last refresh, in order; the same list object is posted to
     * listLiveData each time.
     */
    private val items = mutableListOf<T>()

    val listLiveData = MutableLiveData<List<T>>()
    val refreshStatus = MutableLiveData<LoadingStatus>()
    val loadStatus = MutableLiveData<LoadingStatus>()

    fun setReachedEnd(reachedEnd: Boolean) {
        this.reachedEnd = reachedEnd
    }

    fun isReachedEnd(): Boolean {
        return reachedEnd
    }

    fun load(loadType: LoadType) {
        when (loadType) {
            LoadType.INITIAL -> {
                val status = loadStatus.value?.status
                if (status == LOADING) return
                loadStatus.postValue(LoadingStatus(LOADING))
                // With items already cached, the statuses and list are replayed without a request,
                // and REACH_THE_END is included if the end was seen before.
                if (items.size != 0) {
                    loadStatus.postValue(LoadingStatus(SUCCESS))
                    if (reachedEnd) {
                        loadStatus.postValue(LoadingStatus(REACH_THE_END))
                    }
                    listLiveData.postValue(items)
                } else {
                    loadNextPage()
                }
            }
            LoadType.LOAD_MORE -> {
                // Past the end there is no next page; the last one would be fetched and appended again.
                if (!reachedEnd) loadNextPage()
            }
            LoadType.REFRESH -> {
                reload()
            }
        }
    }

    /**
     * Returns early while either a page fetch or a refresh is marked LOADING, so the two kinds of
     * request do not run over each other.
     */
    private fun loadNextPage() {
        val loadStatus = loadStatus.value?.status
        if (loadStatus == LOADING) return
        val refreshStatus = refreshStatus.value?.status
        if (refreshStatus == LOADING) return

        this.loadStatus.postValue(LoadingStatus(LOADING))

        dataSource.loadPage(page)
                .subscribeOn(Schedulers.io())
                // Answered on the main thread, where the list is also cleared and read.
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Response<List<T>>() {
                    override fun onSuccess(data: List<T>) {
                        this@ListRepository.loadStatus.postValue(LoadingStatus(SUCCESS))

                        // With a page size of 20 (see isLastPage in ListViewModel), a page of 20
                        // items moves page on, while a page of 7 items or none sets the end flag
                        // and leaves page unchanged.
                        if (data.isEmpty() || dataSource.isLastPage(data.size) || isReachedEnd()) {
                            setReachedEnd(true)
                            this@ListRepository.loadStatus.postValue(LoadingStatus(REACH_THE_END))
                        } else {
                            page += 1
                        }

                        // Items are appended even from the last page, so the final short page
                        // still shows.
                        items.addAll(data)
                        listLiveData.postValue(items)
                    }

                    override fun onError(error: NetworkError) {
                        // Without a connection the status is the generic network error; otherwise
                        // the error's message is passed on.
                        if (!NetworkUtils.isNetworkAvailable(application)) {
                            this@ListRepository.loadStatus.postValue(LoadingStatus.networkError())
                        } else {
                            this@ListRepository.loadStatus
                                    .postValue(LoadingStatus(ERROR, error.message))
                        }
                    }
                })
    }

    private fun reload() {
        val refreshStatus = refreshStatus.value?.status
        if (refreshStatus == LOADING) return
        // State is reset before the request, so a refresh always starts from page 1 with no end
        // flag.
        page = 1
        reachedEnd = false
        items.clear()
        this.refreshStatus.postValue(LoadingStatus(LOADING))

        dataSource.loadPage(page)
                .subscribeOn(Schedulers.io())
                // Answered on the main thread, where the list is also cleared and read.
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Response<List<T>>() {
                    override fun onSuccess(data: List<T>) {
                        // Page 1 is now held, so the next load-more asks for page 2; the end test
                        // used by loadNextPage is not applied here.
                        page += 1
                        // The list is cleared again so it holds only the fresh page, even if
                        // something was appended while the request ran.
                        items.clear()
                        items.addAll(data)
                        listLiveData.postValue(items)
                        this@ListRepository.refreshStatus.postValue(LoadingStatus(SUCCESS))
                    }

                    override fun onError(error: NetworkError) {
                        if (!NetworkUtils.isNetworkAvailable(application)) {
                            this@ListRepository.refreshStatus.postValue(LoadingStatus.networkError())
                        } else {
                            this@ListRepository.refreshStatus
                                    .postValue(LoadingStatus(ERROR, error.message))
                        }
                    }
                })
    }

    /**
     * Source of pages: loadPage gives a Single for a page number, and isLastPage judges a page by
     * its item count.
     */
    interface CallMethod<V> {
        fun loadPage(page: Int): Single<V>

        fun isLastPage(size: Int): Boolean
    }
}
