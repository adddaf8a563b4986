/*
 * Robolectric tests that drive the game download flow through the app's own screens: topic rows,
 * the game detail screen and the download manager. Each test starts from freshDownloads. It finds
 * a ProgressView button and taps it, then polls with waitFor until the button's label or the
 * DownloadManager entity reaches the expected state. Last, it checks files on disk and the intents
 * that were started. holdingDownloads keeps a running download stopped at its first progress
 * report, so a pause tap lands before the file can finish.
 */
package com.gh.zqzs.common.download

import android.content.Intent
import android.databinding.DataBindingUtil
import com.fenvifen.rdownload.DownloadRequestQueue
import com.fenvifen.rdownload.DownloadStatus
import com.gh.zqzs.R
import com.gh.zqzs.click
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.common.view.GhostActivity
import com.gh.zqzs.common.widget.ProgressView
import com.gh.zqzs.data.Game
import com.gh.zqzs.databinding.FragmentGameDetailBinding
import com.gh.zqzs.waitFor
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DownloadTest {
    /**
     * A getter, so each use reads the DownloadRequestQueue singleton that the app under test also
     * uses.
     */
    private val queue get() = DownloadRequestQueue.getInstance()

    /**
     * Runs before each test: it drops requests left by earlier tests for the catalogue's ids and
     * waits for the manager's queued background work.
     */
    @Before
    fun setUp() = freshDownloads()

    /**
     * Gives the label as a plain String, so assertEquals compares text and not a CharSequence
     * instance.
     */
    private fun ProgressView.label() = text.toString()

    @Test
    fun rowButtonDownloadsPausesResumesThenOffersInstall() {
        val button = topicButtons().getValue("g1")
        assertEquals("下载", button.label())
        // The pause tap is made while downloads are held, so the file can't finish before the
        // label changes to pause.
        holdingDownloads {
            button.click()
            // This wait is inside the held block: the download has started and is stopped at its
            // first progress report.
            waitFor { button.label() == "暂停" }
            button.click()
        }
        waitFor { button.label() == "继续" }
        button.click()
        // A longer wait than the others, since the whole file must arrive before the label offers
        // install.
        waitFor(60) { button.label() == "安装" }
    }

    @Test
    fun downloadChecksToastInsteadOfDownloading() {
        // topic-new: g5 has downloads off, g6 has no package name
        val buttons = topicButtons("topic-new", 2)
        buttons.getValue("g5").click()
        assertEquals("该游戏暂不提供下载", lastToast())
        buttons.getValue("g6").click()
        assertEquals("包名为空，无法下载", lastToast())
        // Calls ApkController.download directly with g5's Game, read from the row's tag and copied
        // with apk set to null; the toast expected next is the one for an empty install package.
        val game = (buttons.getValue("g5").getTag(R.string.app_name) as Game).copy(apk = null)
        ApkController(app, app.appExecutor).download(game)
        // Runs the main looper so the posted toast is shown before it is read.
        idle()
        assertEquals("安装包为空，无法下载", lastToast())
        // None of the refusals left a request in the queue.
        assertNull(queue.getRequest("g5"))
        assertNull(queue.getRequest("g6"))
    }

    @Test
    fun finishedDownloadIsRenamedAndTheDetailButtonInstallsIt() {
        val from = anActivity()
        IntentUtils.startGameDetail(from, "g2")
        // Builds GhostActivity from the intent that the first activity recorded, the same way the
        // app opens the detail screen.
        val detail = Robolectric.buildActivity(GhostActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val button = detail.findViewById<ProgressView>(R.id.progress_view)
        // the button does nothing until the game has loaded
        waitFor { DataBindingUtil.findBinding<FragmentGameDetailBinding>(button)!!.game != null }
        assertTrue(button.label().startsWith("下载"))
        button.click()
        waitFor(60) { button.label().startsWith("安装") }
        // The renamed .apk matches the served file byte for byte, and the unfinished file no
        // longer exists.
        assertArrayEquals(serverFile("g2"), apkFile("g2").readBytes())
        assertFalse(partFile("g2").exists())

        useDownloadFolder("g2")
        // Install permission is granted, so the tap goes to the installer rather than to the
        // settings page.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        button.click()
        // Waits until some intent has been started, then takes it.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        // The APK is handed over through the app's FileProvider under its apk path, not as a file
        // URI.
        assertEquals("content://com.gh.zqzs.fileprovider/apk/${apkFile("g2").name}", install.dataString)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertTrue(install.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    @Test
    fun installedGameRowLaunchesIt() {
        // The package is installed before the screen opens, so the row can show launch once its
        // state is read.
        installPackage(GAMES.getValue("g3"))
        val button = topicButtons().getValue("g3")
        waitFor { button.label() == "启动" }
        button.click()
        // The tap starts the launcher activity that installPackage registered for the package.
        val launch = shadowOf(app).nextStartedActivity
        assertEquals(GAMES["g3"], launch.component?.packageName)
        assertTrue(launch.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    @Test
    fun pauseThenResumeContinuesTheSameFile() {
        val button = topicButtons().getValue("g2")
        holdingDownloads {
            button.click()
            // a second tap while the download starts doesn't start it twice
            button.click()
            // Pause comes only after bytes have arrived, so a partial file exists to resume.
            waitForFirstBytes("g2")
            button.click()
        }
        waitForStatus("g2", ApkStatus.PAUSED)
        val whole = serverFile("g2")
        val name = entity("g2")!!.fileName
        val part = partFile("g2").readBytes()
        // Held until the pause, the file is partial: it is non-empty, shorter than the server's
        // file, and equal to that file's start.
        assertTrue(part.isNotEmpty() && part.size < whole.size)
        assertArrayEquals(whole.copyOf(part.size), part)

        // The resumed download keeps the entity's file name and ends with the whole file.
        button.click()
        waitForStatus("g2", ApkStatus.DOWNLOADED)
        assertEquals(name, entity("g2")!!.fileName)
        assertArrayEquals(whole, apkFile("g2").readBytes())
    }

    @Test
    fun atMostTwoDownloadsRunTheRestWait() {
        val buttons = topicButtons()
        holdingDownloads {
            for (id in listOf("g1", "g2", "g3")) {
                buttons.getValue(id).click()
                // Each start waits for its first bytes before the next tap, which fixes the order
                // g1, g2, g3.
                waitForFirstBytes(id)
            }
            // the third start sent the last running one back to wait
            assertEquals(DownloadStatus.DOWNLOADING, queue.getStatus("g1"))
            assertEquals(DownloadStatus.PAUSED, queue.getStatus("g2"))
            assertEquals(DownloadStatus.DOWNLOADING, queue.getStatus("g3"))
        }
        // it starts again as soon as another finishes
        for (id in listOf("g1", "g2", "g3")) {
            waitForStatus(id, ApkStatus.DOWNLOADED)
            assertArrayEquals(serverFile(id), apkFile(id).readBytes())
        }
    }

    @Test
    fun installOfAMissingOrEmptyFileToastsAndCancels() {
        val button = topicButtons().getValue("g4")
        // The same toast is expected from both install paths below.
        val message = "解析包出错（可能被误删了），请重新下载"
        // the row's install, its file deleted
        button.click()
        waitFor(60) { button.label() == "安装" }
        // Deleting the finished file makes the row's next install tap fail.
        apkFile("g4").delete()
        button.click()
        waitFor { lastToast() == message }
        // The failure removes the entity, so the row offers download again.
        waitFor { entity("g4") == null && button.label() == "下载" }

        // the download manager's install, its file emptied
        button.click()
        waitFor(60) { button.label() == "安装" }
        val apk = apkFile("g4")
        // The file is emptied rather than deleted; the download manager's install fails in the
        // same way.
        apk.writeBytes(ByteArray(0))
        // Cleared so that the toast awaited below has to be a new one and not the first path's
        // identical message.
        ShadowToast.reset()
        val downloads = openDownloadManager().tab(0)
        waitFor { downloads.rowViews().size == 1 }
        downloads.rowViews()[0].btnStatus.click()
        waitFor { lastToast() == message }
        waitFor { entity("g4") == null }
        // The emptied file is deleted together with the entity.
        assertFalse(apk.exists())
    }
}
