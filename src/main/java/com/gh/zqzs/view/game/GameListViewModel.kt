/*
 * Loads one topic's games page by page through the API service, and owns the ApkController that
 * game rows use for download state.
 */
package com.gh.zqzs.view.game

import android.app.Application

import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.paging.ListViewModel
import com.gh.zqzs.common.download.ApkController
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.data.Game

import io.reactivex.Single

class GameListViewModel(
        application: Application,
        private val apiService: ApiService,
        private val appExecutor: AppExecutor
) : ListViewModel<Game, Game>(application, 20) {

    val apkController = ApkController(application, appExecutor)

    /**
     * Stays empty until setTopicId runs.
     */
    private var topicId: String = ""

    fun setTopicId(topicId: String) {
        this.topicId = topicId
    }

    override fun loadPage(page: Int): Single<List<Game>> {
        return apiService.getGamesInTopic(topicId, page, pageSize)
    }

    /**
     * Returns the list unchanged, since raw and shown items are both Game.
     */
    override fun convert(listData: List<Game>): List<Game> {
        return listData
    }
}
