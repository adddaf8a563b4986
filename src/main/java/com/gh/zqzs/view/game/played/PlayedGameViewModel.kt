/*
 * Supplies played games to the list one page at a time, passing 20 to ListViewModel. loadPage
 * fetches each page from the API using pageSize, and convert returns it unchanged because items
 * and rows are both Game.
 */
package com.gh.zqzs.view.game.played

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.paging.ListViewModel
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.data.Game
import io.reactivex.Single

class PlayedGameViewModel(application: Application, private val apiService: ApiService, private val executor: AppExecutor) : ListViewModel<Game, Game>(application, 20) {
    override fun loadPage(page: Int): Single<List<Game>> {
        return apiService.getPlayedGames(page, pageSize)
    }

    override fun convert(listData: List<Game>): List<Game> {
        return listData
    }
}
