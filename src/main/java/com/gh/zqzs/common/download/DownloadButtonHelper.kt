/*
 * Drives one ProgressView download button for one game by listening to download events. The
 * constructor tags the button with the game. Progress and status events change the button only
 * while that tag is still this game, so if the button is later tagged for another game, this
 * helper's events are ignored. Each status sets the label, the progress and a click action that
 * calls into ApkController.
 */
package com.gh.zqzs.common.download

import android.view.View
import com.gh.zqzs.App
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.widget.ProgressView
import com.gh.zqzs.data.Game
import com.gh.zqzs.R

class DownloadButtonHelper(
        private val button: ProgressView,
        private val apkController: ApkController,
        private val game: Game
) : DownloadListener {

    init {
        // The button is shown only with the download switch on.
        button.visibility = if (App.downloadEnabled) View.VISIBLE else View.GONE
        button.setTag(R.string.app_name, game)
    }

    override fun onSpeedChanged(speed: Float) {

    }

    override fun onDownloadedBytes(totalLength: Long) {

    }

    override fun onProgress(completion: Float) {
        if (button.getTag(R.string.app_name) == game) {
            button.setProgress(completion)
        }
    }

    /**
     * PAUSED, DOWNLOADING and UPDATABLE all send the click to download; DownloadManager decides
     * what that does to an active download.
     */
    override fun onStatusChanged(status: ApkStatus) {
        if (button.getTag(R.string.app_name) == game) {
            when (status) {
                ApkStatus.PAUSED -> {
                    button.setText("继续")
                    button.setOnClickListener { apkController.download(game) }
                }
                ApkStatus.DOWNLOADING -> {
                    button.setText("暂停")
                    button.setOnClickListener { apkController.download(game) }
                }
                ApkStatus.DOWNLOADED -> {
                    button.setText("安装")
                    // Finished states show a full bar at 100, on the same scale that onProgress
                    // passes straight through.
                    button.setProgress(100f)
                    button.setOnClickListener { apkController.installApk(game) }
                }
                ApkStatus.UNKNOWN -> {
                    button.setText("下载")
                    button.setProgress(0f)
                    button.setOnClickListener {
                        // A game whose downloadStatus is "off" only shows a toast instead of
                        // starting a download.
                        if ("off" == game.downloadStatus) {
                            ToastUtils.showShortToast("该游戏暂不提供下载")
                        } else
                            apkController.download(game)
                    }
                }
                ApkStatus.INSTALLED -> {
                    button.setText("启动")
                    button.setProgress(100f)
                    button.setOnClickListener { apkController.openApp(game) }
                }
                ApkStatus.UPDATABLE -> {
                    button.setText("更新")
                    button.setProgress(100f)
                    button.setOnClickListener { apkController.download(game) }
                }
            }
        }
    }
}
