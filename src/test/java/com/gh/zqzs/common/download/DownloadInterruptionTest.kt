/*
 * Tests how downloads started from topic buttons cope with interruptions. The first test sends
 * connectivity broadcasts that go down and come back. The second re-initialises DownloadManager
 * while a row is still marked DOWNLOADING beside its partial file. Each test starts from
 * freshDownloads. Each ends by checking that the APK matches the server's bytes exactly.
 */
package com.gh.zqzs.common.download

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import com.fenvifen.rdownload.DownloadRequestQueue
import com.fenvifen.rdownload.DownloadStatus
import com.fenvifen.rdownload.ExecutorProvider
import com.gh.zqzs.click
import com.gh.zqzs.waitFor
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DownloadInterruptionTest {
    /**
     * queue is read on every use, so it always returns the current singleton.
     */
    private val queue get() = DownloadRequestQueue.getInstance()

    @Before
    fun setUp() = freshDownloads()

    private fun network(state: NetworkInfo.State) {
        // CONNECTED maps to a connected detailed state, and every other state is sent as
        // DISCONNECTED. The info travels in the broadcast's "networkInfo" extra, the standard
        // extra for CONNECTIVITY_ACTION.
        val detailed = if (state == NetworkInfo.State.CONNECTED) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED
        val info = ShadowNetworkInfo.newInstance(detailed, ConnectivityManager.TYPE_WIFI, 0, true, state)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra("networkInfo", info))
        idle()
    }

    @Test
    fun networkLossWarnsAndItsReturnResumesTheDownload() {
        val button = topicButtons().getValue("g1")
        holdingDownloads {
            button.click()
            waitForFirstBytes("g1")
            network(NetworkInfo.State.DISCONNECTED)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            assertEquals("下载任务暂停，请检查网络", lastToast())
            // a short loss: the download kept going, and the return leaves it be
            network(NetworkInfo.State.CONNECTED)
            assertEquals(DownloadStatus.DOWNLOADING, queue.getStatus("g1"))
            // a longer one: the connection gives out and the download stops, paused
            network(NetworkInfo.State.DISCONNECTED)
            DownloadManager.pause("g1")
        }
        waitForStatus("g1", ApkStatus.PAUSED)
        // The download is paused at this point, and the network's return must carry it on to
        // DOWNLOADED with the whole file.
        network(NetworkInfo.State.CONNECTED)
        waitForStatus("g1", ApkStatus.DOWNLOADED)
        assertArrayEquals(serverFile("g1"), apkFile("g1").readBytes())
    }

    @Test
    fun restartRestoresTheRunningDownloadAsPausedAndItResumesItsFile() {
        val button = topicButtons().getValue("g3")
        pausedDownload(button, "g3")
        assertTrue(partFile("g3").length() > 0)
        // the app ended mid-download: no request, and its row still says DOWNLOADING
        queue.removeRequest("g3")
        val running = entity("g3")!!.copy(status = ApkStatus.DOWNLOADING)
        // The update runs on the background executor, and get() blocks until the row is stored, so
        // the init below is sure to read DOWNLOADING.
        ExecutorProvider.getInstance().backgroundExecutor().submit { app.downloadDao.update(running) }.get()

        // Calling init again plays the part of a restart: a row left DOWNLOADING with no request
        // must become PAUSED in the table and in the queue.
        DownloadManager.init(app.downloadDao)
        settle()
        assertEquals(ApkStatus.PAUSED, entity("g3")!!.status)
        assertEquals(DownloadStatus.PAUSED, queue.getStatus("g3"))

        button.click()
        waitForStatus("g3", ApkStatus.DOWNLOADED)
        // The resumed download keeps the same file name, so it finishes the partial file that was
        // already there.
        assertEquals(running.fileName, entity("g3")!!.fileName)
        assertArrayEquals(serverFile("g3"), apkFile("g3").readBytes())
    }
}
