/*
 * Pages topics from apiService and flattens them, together with a separately fetched banner list,
 * into MainGameListItemData rows for one screen. loadInitial and loadMore fetch the banner only
 * while none is held, and refresh always refetches it. The banner result is stored in rotationList
 * on an io thread, then reapply is called. convert reads rotationList, so a banner row appears
 * only once it has loaded.
 */
package com.gh.zqzs.view.game

import android.app.Application

import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.paging.ListViewModel
import com.gh.zqzs.common.download.ApkController
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.data.Rotation
import com.gh.zqzs.data.Topic

import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class MainGameListViewModel(application: Application,
                            private var apiService: ApiService,
                            executor: AppExecutor) : ListViewModel<Topic, MainGameListItemData>(application, 10) {

    val apkController = ApkController(application, executor)

    private var rotationList = emptyList<Rotation>()

    override fun loadPage(page: Int): Single<List<Topic>> {
        return apiService.getTopics(page, pageSize)
    }

    override fun loadInitial() {
        super.loadInitial()
        if (rotationList.isEmpty()) {
            loadBanner()
        }
    }

    override fun loadMore() {
        super.loadMore()
        if (rotationList.isEmpty()) {
            loadBanner()
        }
    }

    override fun refresh() {
        super.refresh()
        loadBanner()
    }

    /**
     * On error only the stack trace is printed and rotationList keeps its value, so a later
     * loadInitial or loadMore retries while it is still empty.
     */
    private fun loadBanner() {
        apiService.getBanner()
                .subscribeOn(Schedulers.io())
                .subscribe(Consumer {
                    // at most 8 banner entries are shown
                    rotationList = if (it.size < 8) it else it.subList(0, 8)
                    reapply()
                }, Consumer {
                    it.printStackTrace()
                })
    }

    override fun convert(listData: List<Topic>): List<MainGameListItemData> {
        val list = mutableListOf<MainGameListItemData>()

        if (rotationList.isNotEmpty()) {
            list.add(MainGameListItemData(
                    rotationList = rotationList
            ))
        }
        // Topics whose games are null or empty add no rows.
        listData.forEachIndexed { index, topic ->
            topic.games?.let { games ->
                if (games.isNotEmpty()) {
                    // Index 0 with 3 games yields one recommend row and no game rows; index 0 with
                    // 1 game yields a header row plus one game row.
                    if (index == 0 && games.size >= 2) {
                        list.add(MainGameListItemData(
                                recommendTopic = topic
                        ))
                    } else {
                        list.add(MainGameListItemData(topic = topic))
                        games.forEach {
                            list.add(MainGameListItemData(game = it))
                        }
                    }
                }
            }
        }

        return list
    }
}
