/*
 * Acts on a Game's package for the download button: it starts a download, installs a finished one
 * and launches the installed app. Downloads go through DownloadManager. Install looks up the
 * finished download by game id on the disk IO executor. It then opens the installer, or, on
 * Android O and above without install permission, the unknown-sources settings screen.
 */
package com.gh.zqzs.common.download

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.util.PackageUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.data.Game
import com.fenvifen.download.FileUtils

class ApkController(private val application: Application,
                    private val executor: AppExecutor) {

    fun download(game: Game) {
        val apk = game.apk
        if (apk == null) {
            ToastUtils.showShortToast("安装包为空，无法下载")
            return
        }
        // Game fields are copied onto the apk first, so the download record carries the game id
        // that installApk later matches on.
        apk.icon = game.icon
        apk.name = game.name
        apk.gameId = game.id
        if (apk.packageName.isNullOrEmpty()) {
            ToastUtils.showShortToast("包名为空，无法下载")
            return
        }
        DownloadManager.startApkDownload(apk)
    }

    fun installApk(game: Game) {
        executor.diskIoExecutor.execute {
            var filePath = ""
            // The first download whose id equals the game id supplies the path; if none matches,
            // nothing happens.
            for (entity in DownloadManager.downloadList) {
                if (entity.id == game.id) {
                    filePath = entity.dirPath + entity.fileName
                    break
                }
            }
            if (filePath.isEmpty()) return@execute
            val isFileMissingOrEmpty = FileUtils.isFileMissingOrEmpty("$filePath.apk")
            if (isFileMissingOrEmpty) {
                ToastUtils.showShortToast("解析包出错（可能被误删了），请重新下载")
                // The broken download is cancelled so the button can start a fresh one.
                DownloadManager.cancel(game.id)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                    !application.packageManager.canRequestPackageInstalls()) {
                ToastUtils.showLongToast("需要您授予安装权限来安装应用")
                val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
                intent.data = Uri.parse("package:com.gh.zqzs")
                // started from the application context, so a new task is required
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                application.startActivity(intent)
            } else {
                val intent = PackageUtils.getInstallIntent(application, filePath)
                application.startActivity(intent)
            }
        }
    }

    fun openApp(game: Game) {
        PackageUtils.launchApp(application, game.apk?.packageName)
    }
}
