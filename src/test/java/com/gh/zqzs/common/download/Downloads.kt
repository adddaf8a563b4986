package com.gh.zqzs.common.download

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.net.Uri
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.widget.TextView
import com.fenvifen.rdownload.DownloadRequestQueue
import com.fenvifen.rdownload.ExecutorProvider
import com.gh.zqzs.App
import com.gh.zqzs.R
import com.gh.zqzs.click
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.common.view.GhostActivity
import com.gh.zqzs.common.widget.ProgressView
import com.gh.zqzs.databinding.ItemDownloadBinding
import com.gh.zqzs.databinding.ItemGameBinding
import com.gh.zqzs.view.download.DownloadActivity
import com.gh.zqzs.view.download.DownloadManagerFragment
import com.gh.zqzs.waitFor
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL

/** The catalogue's games with an APK file on the stand-in server, by id, with their package names. */
val GAMES = mapOf("g1" to "com.example.longcheng", "g2" to "com.example.xianxia",
        "g3" to "com.example.sanguo", "g4" to "com.example.xingji")

val app get() = RuntimeEnvironment.getApplication() as App

/**
 * Readies the download singletons for a test: they outlive the test's App, so requests left from
 * earlier tests are dropped and DownloadManager.init's background load of this test's database is
 * let finish first. The download switch is on.
 */
fun freshDownloads() {
    App.downloadEnabled = true
    GAMES.keys.forEach { DownloadRequestQueue.getInstance().removeRequest(it) }
    settle()
}

/** Waits until the download manager's background work queued so far has run. */
fun settle() {
    ExecutorProvider.getInstance().backgroundExecutor().submit {}.get()
}

/**
 * Runs the block while DownloadManager's monitor is held: onProgress is synchronized, so a running
 * download stops at its first progress report until the block ends.
 */
fun <T> holdingDownloads(block: () -> T): T = synchronized(DownloadManager) { block() }

/** Waits until the game's download has read its first bytes (and, held, stopped there). */
fun waitForFirstBytes(gameId: String) {
    waitFor { DownloadRequestQueue.getInstance().getRequest(gameId)?.downloadedBytes ?: 0 > 0 }
}

fun entity(gameId: String): DownloadEntity? = DownloadManager.downloadList.firstOrNull { it.id == gameId }

fun waitForStatus(gameId: String, status: ApkStatus) = waitFor(60) { entity(gameId)?.status == status }

/** The whole file the stand-in server serves for the game. */
fun serverFile(gameId: String): ByteArray =
        URL("https://uapi.service.example/apks/${GAMES[gameId]}.apk").openStream().use { it.readBytes() }

/** The file a game's download row names, before it is renamed. */
fun partFile(gameId: String) = entity(gameId)!!.let { File(it.dirPath + it.fileName) }

/** The finished APK of a game's download row. */
fun apkFile(gameId: String) = File(partFile(gameId).path + ".apk")

/**
 * Robolectric gives each test a new external folder, while DownloadManager keeps the folder of the
 * JVM's first App: the FileProvider is pointed at that one.
 */
fun useDownloadFolder(gameId: String) =
        ShadowEnvironment.setExternalStorageDirectory(File(entity(gameId)!!.dirPath).parentFile.toPath())

fun lastToast(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_toast)?.text?.toString()

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** An activity to start screens from, as the app's own screens do. */
fun anActivity(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

/** A topic's games screen as IntentUtils opens it; returns its rows' download buttons by game id. */
fun topicButtons(topicId: String = "topic-hot", rows: Int = 4): Map<String, ProgressView> {
    val from = anActivity()
    IntentUtils.startTopicGames(from, topicId, "")
    val screen = Robolectric.buildActivity(GhostActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
    val list = screen.findViewById<RecyclerView>(R.id.recycler_view)!!
    waitFor { list.childCount >= rows }
    idle()
    return list.rows().mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? ItemGameBinding }
            .associate { it.game!!.id to it.btnDownload }
}

/** Starts the game's download from its row and pauses it after its first bytes. */
fun pausedDownload(button: ProgressView, gameId: String) {
    holdingDownloads {
        button.click()
        waitForFirstBytes(gameId)
        button.click()
    }
    waitForStatus(gameId, ApkStatus.PAUSED)
}

/** Installs the package, with a launcher activity, and sends the broadcast the system sends. */
fun installPackage(packageName: String) {
    shadowOf(app.packageManager).installPackage(PackageInfo().also { it.packageName = packageName })
    val main = ComponentName(packageName, "$packageName.Main")
    shadowOf(app.packageManager).addActivityIfNotPresent(main)
    shadowOf(app.packageManager).addIntentFilterForActivity(main,
            IntentFilter(Intent.ACTION_MAIN).also { it.addCategory(Intent.CATEGORY_LAUNCHER) })
    app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:$packageName")))
    idle()
}

fun removePackage(packageName: String) {
    shadowOf(app.packageManager).deletePackage(packageName)
    app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:$packageName")))
    idle()
}

/** The download manager as IntentUtils opens it. */
fun openDownloadManager(): DownloadActivity {
    val from = anActivity()
    IntentUtils.startDownload(from)
    val manager = Robolectric.buildActivity(DownloadActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
    idle()
    return manager
}

/** The download manager's tab: 0 in progress, 1 installed. */
fun DownloadActivity.tab(index: Int) = supportFragmentManager.fragments.filterIsInstance<DownloadManagerFragment>()
        .first { it.arguments!!.getBoolean("key_switch") == (index == 1) }

fun DownloadManagerFragment.rowViews(): List<ItemDownloadBinding> =
        recyclerView.rows().map { DataBindingUtil.getBinding<ItemDownloadBinding>(it)!! }

/** The views of a list's rows, laid out. */
fun RecyclerView.rows() = (0 until childCount).map { getChildAt(it) }
