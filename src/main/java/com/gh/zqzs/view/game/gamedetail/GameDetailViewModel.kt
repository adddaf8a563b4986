/*
 * Loads one game's details by gameId and keeps the result in game, so later calls reuse it instead
 * of fetching again. Each load publishes the game to gameLiveData, then looks up its download
 * status on the disk I/O executor and posts that status to statusLiveData. Download, launch and
 * install requests go to an ApkController built from the same application and executor.
 */
package com.gh.zqzs.view.game.gamedetail

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import com.gh.zqzs.App
import com.gh.zqzs.R
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.NetworkViewModel
import com.gh.zqzs.common.arch.paging.LoadingStatus
import com.gh.zqzs.common.download.ApkController
import com.gh.zqzs.common.download.ApkStatus
import com.gh.zqzs.common.download.DownloadEntity
import com.gh.zqzs.common.download.DownloadManager
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.common.network.Response
import com.gh.zqzs.data.Game
import io.reactivex.schedulers.Schedulers

class GameDetailViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor) : NetworkViewModel(application, appExecutor, apiService) {
    var gameId = ""
    var packageName: String? = ""
    private val apkController = ApkController(application, appExecutor)
    var game: Game? = null
    val gameLiveData = MutableLiveData<Game>()
    val statusLiveData = MutableLiveData<ApkStatus>()

    /**
     * gameId must be set before the first call. Once a load has succeeded, a later call skips the
     * network and reposts the cached game and its status.
     */
    fun loadGameDetail() {
        game?.let {
            gameLiveData.postValue(game)
            queryDownloadStatus()
            return
        }
        // Without a network onNetworkUnavailable reports it instead.
        if (!checkNetworkAvailable()) return

        val disposable = apiService.getGameDetail(gameId)
                .subscribeOn(Schedulers.io())
                .subscribe(object : Response<Game>() {
                    override fun onSuccess(data: Game) {
                        game = data
                        // A game with no apk leaves packageName as an empty string instead of
                        // reading through the missing apk.
                        packageName = if (game?.apk == null) "" else game?.apk?.packageName
                        gameLiveData.postValue(game)
                        queryDownloadStatus()
                    }
                })

        // Collected in the disposables inherited from NetworkViewModel, together with that class's
        // other subscriptions.
        disposables.add(disposable)
    }

    private fun queryDownloadStatus() {
        appExecutor.diskIoExecutor.execute {
            // Falls back to a fresh entity when the game is not in the download list
            val entity = DownloadEntity(gameId)
            // Matches on id alone, so if several download entries share this gameId, the first one
            // in the list wins.
            val found = DownloadManager.downloadList.firstOrNull { it.id == gameId } ?: entity

            statusLiveData.postValue(found.status)
        }
    }

    /**
     * Reports an ERROR loading status carrying the network_unavailable string in place of a
     * request.
     */
    override fun onNetworkUnavailable() {
        val status = LoadingStatus(LoadingStatus.Status.ERROR, getApplication<App>().getString(R.string.network_unavailable))
        loadingStatus.postValue(status)
    }

    /**
     * Download, launch and install do nothing until a game has been loaded.
     */
    fun downloadGame() {
        val game = game ?: return
        apkController.download(game)
    }

    fun launchGame() {
        val game = game ?: return
        apkController.openApp(game)
    }

    fun installGame() {
        val game = game ?: return
        apkController.installApk(game)
    }
}
