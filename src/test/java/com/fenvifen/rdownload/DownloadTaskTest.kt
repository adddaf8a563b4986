/*
 * Runs DownloadTask synchronously for the g4 server file, starting from different bytes already on
 * disk. Each test checks that the file ends up identical to the server's bytes. reports collects,
 * in order, every status and error the listener receives, so a test can check the final status or
 * that COMPLETED was the only report. totalLength is set before the run, so the task starts
 * knowing the full size.
 */
package com.fenvifen.rdownload

import com.fenvifen.rdownload.httpclient.DefaultHttpClient
import com.fenvifen.rdownload.httpclient.IHttpClient
import com.fenvifen.rdownload.listener.InnerDownloadListener
import com.gh.zqzs.common.download.GAMES
import com.gh.zqzs.common.download.serverFile
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class DownloadTaskTest {
    /**
     * The URL uses GAMES' entry for g4, the same key that serverFile uses for the expected bytes.
     */
    private val apkUrl = "https://uapi.service.example/apks/${GAMES["g4"]}.apk"
    private val whole by lazy { serverFile("g4") }
    /**
     * JUnit creates a new instance for each test, so each test gets its own temporary directory,
     * holding only what download writes.
     */
    private val file = File(Files.createTempDirectory("task").toFile(), "g4")
    private val reports = mutableListOf<Any>()

    private val listener = object : InnerDownloadListener {
        override fun onProgress(key: String, progress: Float) {}
        override fun onTotalLengthReceived(key: String, totalLength: Long) {}
        override fun onStatusChanged(key: String, status: DownloadStatus) { reports += status }
        override fun onSpeedChanged(key: String, speed: Float) {}
        override fun onError(key: String, downloadError: DownloadError) { reports += downloadError }
    }

    /** Runs the download of the file, its length known, with these bytes already on disk. */
    private fun download(onDisk: ByteArray, url: String = apkUrl, client: IHttpClient = DefaultHttpClient()) {
        file.writeBytes(onDisk)
        // file.parent plus a slash, together with file.name, rebuilds the temp file's path, so the
        // task writes where the test later reads.
        val request = DownloadRequest(url, file.name, file.parent + "/", "g4", client)
        request.totalLength = whole.size.toLong()
        request.listener = listener
        DownloadTask.create(request).run()
    }

    @Test
    fun aFileAlreadyWholeIsCompleted() {
        // When all bytes are present and match totalLength, COMPLETED is the only report: no
        // DOWNLOADING status or error comes before it.
        download(whole)
        assertEquals(listOf(DownloadStatus.COMPLETED), reports)
        assertArrayEquals(whole, file.readBytes())
    }

    @Test
    fun aServerThatIgnoresTheRangeHasItsWholeFileWrittenOnce() {
        // asked without Range, the server answers as one that ignores it: 200 and the whole file
        download(whole.copyOf(1000), client = IHttpClient { URL(it.url).openConnection() as HttpURLConnection })
        // Only the last report is checked, since other statuses come first. The file must equal
        // the whole file once, not the 1000 bytes on disk followed by the whole file.
        assertEquals(DownloadStatus.COMPLETED, reports.last())
        assertArrayEquals(whole, file.readBytes())
    }

    @Test
    fun aRedirectIsFollowedToItsLocation() {
        val moved = "https://uapi.service.example/moved/g4.apk"
        // Only the moved URL gets a faked connection, which answers 302 with a Location of apkUrl.
        // The followed URL goes through DefaultHttpClient.
        download(ByteArray(0), moved, IHttpClient {
            if (it.url != moved) DefaultHttpClient().openConnection(it)
            else object : HttpURLConnection(URL(moved)) {
                override fun getResponseCode() = HTTP_MOVED_TEMP
                override fun getHeaderField(name: String?) = if (name == "Location") apkUrl else null
                // connect and disconnect do nothing, so the redirecting URL never touches the
                // network.
                override fun connect() {}
                override fun disconnect() {}
                override fun usingProxy() = false
            }
        })
        assertEquals(DownloadStatus.COMPLETED, reports.last())
        assertArrayEquals(whole, file.readBytes())
    }
}
