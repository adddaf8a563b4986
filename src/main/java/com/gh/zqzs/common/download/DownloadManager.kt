/*
 * Keeps APK downloads, their database rows and the screens watching them in step.
 * startApkDownload, resume and dispatchRequest build or toggle requests in the rdownload queue,
 * and enqueue inserts a DownloadEntity row before starting a new one. The queue's callbacks write
 * progress, sizes and status through mDownloadDao, refresh downloadList from it, and relay each
 * change to the listeners stored per game id on the main thread. downloadList is a snapshot of
 * every row, and findEntity searches only that snapshot, so a callback for an id with no loaded
 * row changes nothing in the database. init must run before anything else, since mDownloadDao is
 * lateinit, and installedAppList is rebuilt there and on every package broadcast.
 */
package com.gh.zqzs.common.download

import android.annotation.SuppressLint
import android.os.Environment
import android.text.TextUtils

import com.gh.zqzs.App
import com.gh.zqzs.common.rxbus.RxBus
import com.gh.zqzs.common.rxbus.RxEvent
import com.gh.zqzs.common.util.PackageUtils
import com.gh.zqzs.data.Apk
import com.gh.zqzs.data.AppItem
import com.fenvifen.download.FileUtils
import com.fenvifen.rdownload.AbsDownloadManager
import com.fenvifen.rdownload.DownloadRequest
import com.fenvifen.rdownload.DownloadRequestBuilder
import com.fenvifen.rdownload.DownloadStatus
import com.fenvifen.rdownload.ExecutorProvider
import com.fenvifen.rdownload.httpclient.DefaultHttpClient

import java.util.Stack

object DownloadManager : AbsDownloadManager() {

    /**
     * Passed to DownloadApkRequest as the storage directory for each new APK download.
     */
    private val savePath = Environment.getExternalStorageDirectory().absolutePath + "/zAssistance/"
    private lateinit var mDownloadDao: DownloadDao

    /**
     * Holds at most the five most recently registered listeners for each game id, because
     * FixedSizeStack drops the oldest when a sixth arrives.
     */
    private var stackMap = HashMap<String, FixedSizeStack<DownloadListener>>()
    /**
     * Covers games that have no download row, so that install and uninstall changes can still
     * reach their listeners.
     */
    private var appItemMap = HashMap<String, AppItem>()

    // Empty until init's background load fills them, so a screen that comes first finds no rows.
    var downloadList = ArrayList<DownloadEntity>()
        private set

    /**
     * Replaced as a whole by updateInstallList rather than edited in place.
     */
    var installedAppList = ArrayList<String>()

    @SuppressLint("CheckResult")
    fun init(downloadDao: DownloadDao) {
        mDownloadDao = downloadDao
        // Lets at most two downloads run at the same time.
        requestQueue.setMaxConcurrent(2)

        // The order matters: rows a previous run left active are stored as PAUSED first, so the
        // reload sees them as paused and resumePausedDownloads puts them back in the queue without
        // starting them.
        ExecutorProvider.getInstance().backgroundExecutor().execute {
            pauseAllEntities()
            reloadDownloadList()
            resumePausedDownloads()
            updateInstallList()
        }

        // Each package broadcast reruns the full comparison against the new list of installed
        // packages.
        RxBus.toObservable(RxEvent.Type.ACTION_PACKAGE_ADDED, RxEvent::class.java)
                .subscribe { updateInstallList() }

        RxBus.toObservable(RxEvent.Type.ACTION_PACKAGE_REMOVED, RxEvent::class.java)
                .subscribe { updateInstallList() }

        RxBus.toObservable(RxEvent.Type.ACTION_PACKAGE_REPLACED, RxEvent::class.java)
                .subscribe { updateInstallList() }
    }

    /**
     * Registers each paused row as a queued request marked PAUSED, carrying the saved byte counts,
     * so a later dispatchRequest resumes it instead of adding a new request.
     */
    private fun resumePausedDownloads() {
        for (entity in downloadList) {
            if (entity.status == ApkStatus.PAUSED) {
                val request = DownloadRequestBuilder()
                        .uniqueId(entity.id)
                        .fileName(entity.fileName)
                        .url(entity.url)
                        .pathToStore(entity.dirPath)
                        .build()

                request.setDownloadedBytes(entity.downloadedBytes)
                request.setTotalLength(entity.totalBytes)
                request.status = DownloadStatus.PAUSED
                request.setListener(this)

                requestQueue.add(request.key, request)
            }
        }
    }

    /**
     * Runs two passes on the background executor. appItemMap entries only switch between INSTALLED
     * and UNKNOWN. Download rows have more cases: a DOWNLOADED row whose package appears becomes
     * INSTALLED, and an INSTALLED row whose package disappears is cancelled and reported as
     * UNKNOWN.
     */
    private fun updateInstallList() {
        ExecutorProvider.getInstance().backgroundExecutor().execute {
            installedAppList = PackageUtils.getAllPackageNamesOfInstalledApps(App.app)

            for (entry in appItemMap.entries) {

                if (entry.value.apkStatus == ApkStatus.INSTALLED &&
                        !installedAppList.contains(entry.value.packageName)) {

                    entry.value.apkStatus = ApkStatus.UNKNOWN
                    onStatusChanged(entry.key, ApkStatus.UNKNOWN)

                } else if (entry.value.apkStatus == ApkStatus.UNKNOWN &&
                        installedAppList.contains(entry.value.packageName)) {

                    entry.value.apkStatus = ApkStatus.INSTALLED
                    onStatusChanged(entry.key, ApkStatus.INSTALLED)
                }
            }

            for (entity in downloadList) {

                if (entity.status == ApkStatus.INSTALLED &&
                        !installedAppList.contains(entity.packageName)) {

                    // cancel runs later on the background executor. The package is already missing
                    // from installedAppList by then, so cancel deletes the row and reports UNKNOWN
                    // again.
                    cancel(entity.id)
                    entity.status = ApkStatus.UNKNOWN
                    onStatusChanged(entity.id, ApkStatus.UNKNOWN)

                } else if (entity.status == ApkStatus.DOWNLOADED &&
                        installedAppList.contains(entity.packageName)) {

                    entity.status = ApkStatus.INSTALLED
                    onStatusChanged(entity.id, ApkStatus.INSTALLED)
                    // The package is now in installedAppList, so cancel deletes the downloaded
                    // files but keeps the row, stored as INSTALLED.
                    cancel(entity.id)
                }
            }
        }
    }

    /**
     * Changes only the stored rows; downloadList picks up the change when it is reloaded next.
     */
    private fun pauseAllEntities() {
        for (entity in mDownloadDao.getAllActive()) {
            entity.status = ApkStatus.PAUSED
            mDownloadDao.update(entity)
        }
    }

    /**
     * When the queue no longer holds the id, the request is rebuilt from its row with the saved
     * byte counts and passed through dispatchRequest.
     */
    override fun resume(gameId: String) {
        if (requestQueue.getRequest(gameId) != null) {
            super.resume(gameId)

        } else {
            // Throws when downloadList has no row for the id.
            val entity = findEntity(gameId) ?: throw Exception("Something's wrong! You can't resume a task that is not exist in database.")

            val request = DownloadRequestBuilder()
                    .uniqueId(entity.id)
                    .fileName(entity.fileName)
                    .url(entity.url)
                    .pathToStore(entity.dirPath)
                    .build()

            request.setDownloadedBytes(entity.downloadedBytes)
            request.setTotalLength(entity.totalBytes)
            dispatchRequest(request)
        }
    }

    /**
     * Reuses a request the queue already holds, so a second call toggles it. Otherwise a new
     * request copies the byte counts from a matching row, so an earlier partial download carries
     * over.
     */
    fun startApkDownload(apk: Apk) {
        var request: DownloadRequest? = requestQueue.getRequest(apk.gameId)
        if (request == null) {
            request = DownloadApkRequest(apk, savePath, DefaultHttpClient())
            for (entity in downloadList) {
                if (entity.id == apk.gameId) {
                    request.setDownloadedBytes(entity.downloadedBytes)
                    request.setTotalLength(entity.totalBytes)
                }
            }
        }
        dispatchRequest(request)
    }

    fun dispatchRequest(request: DownloadRequest) {
        val id = request.key
        // Acts as a toggle. A downloading id is paused, a paused id is resumed (resume leaves a queued
        // one, which already runs), and an UNKNOWN id is added as a new request. A null status or any
        // other status does nothing.
        val status = requestQueue.getStatus(id) ?: return
        when (status) {
            DownloadStatus.PAUSED -> {
                resume(id)
            }
            DownloadStatus.QUEUED -> {
                resume(id)
            }
            DownloadStatus.DOWNLOADING -> {
                pause(id)
            }
            DownloadStatus.UNKNOWN -> {
                request.setListener(this) //注册DownloadManager的下载监听器
                enqueue(request)
            }
            else -> return
        }
    }

    override fun enqueue(request: DownloadRequest) {
        // Held with no status until it starts, so dispatchRequest ignores taps in between.
        requestQueue.add(request.key, request)

        val url = request.url
        // Only the database insert is skipped for a URL already in downloadList. containsUrl
        // throws on an empty URL.
        if (!containsUrl(url) && request is DownloadApkRequest) { //防止添加重复的下载数据

            // The insert and the reload that follows share one background task, so downloadList
            // includes the new row before that task ends.
            ExecutorProvider.getInstance().backgroundExecutor().execute {
                mDownloadDao.insert(DownloadEntity(id = request.key, url = request.url,
                        fileName = request.fileName, lastModifiedTime = System.currentTimeMillis(),
                        dirPath = request.directory, packageName = request.apk.packageName,
                        version = request.apk.version, displayName = request.apk.name, icon = request.apk.icon))

                reloadDownloadList()
            }
        }
        // Started on the same executor after the insert, so the download's first reports find its row.
        ExecutorProvider.getInstance().backgroundExecutor().execute { super.enqueue(request) }
    }

    /**
     * Synchronized on the manager object, so progress reports for different downloads are handled
     * one at a time.
     */
    @Synchronized
    override fun onProgress(gameId: String, progress: Float) {
        val entity = findEntity(gameId)
        entity?.let {
            // progress is a fraction, stored as a percent: 0.42 becomes 42.
            entity.progress = progress * 100

            // Assumes the queue still holds the request while it reports progress.
            val request = requestQueue.getRequest(gameId)
            entity.downloadedBytes = request.getDownloadedBytes()
            mDownloadDao.update(entity)

            val stack = stackMap[gameId]
            stack?.let {
                ExecutorProvider.getInstance().mainThreadExecutor().execute {
                    for (listener in stack) {
                        listener?.onProgress(entity.progress)
                    }
                }
                // The reload is reached only when some listener stack exists for this id.
                reloadDownloadList()
            }
        }
    }

    /**
     * Compares the whole URL exactly and treats every stored row's url as non-null.
     */
    private fun containsUrl(url: String): Boolean {
        if (TextUtils.isEmpty(url)) {
            throw IllegalArgumentException("Download url cannot be null!")
        }
        for (entity in downloadList) {
            if (entity.url!!.contentEquals(url)) {
                return true
            }
        }
        return false
    }

    /**
     * Saves the total size to the row and hands the same number to listeners through
     * onDownloadedBytes.
     */
    override fun onTotalLengthReceived(gameId: String, totalLength: Long) {
        val entity = findEntity(gameId)
        entity?.let {
            entity.totalBytes = totalLength
            mDownloadDao.update(entity)
        }

        val stack = stackMap[gameId]
        stack?.let {
            ExecutorProvider.getInstance().mainThreadExecutor().execute {
                for (listener in stack) {
                    listener?.onDownloadedBytes(totalLength)
                }
            }
            reloadDownloadList()
        }
    }

    /**
     * Maps the library's status onto ApkStatus and stores it. Any status other than COMPLETED,
     * DOWNLOADING or PAUSED returns before listeners are told. If the id has no row, listeners
     * receive UNKNOWN. For example, COMPLETED with dirPath "/a/" and fileName "x" renames "/a/x"
     * to "/a/x.apk", stores DOWNLOADED and then calls resumeNext.
     */
    override fun onStatusChanged(gameId: String, status: DownloadStatus) {
        val entity = findEntity(gameId)
        var apkStatus = ApkStatus.UNKNOWN
        entity?.let {
            when (status) {
                DownloadStatus.COMPLETED -> {
                    FileUtils.renameFile(entity.dirPath + entity.fileName, entity.dirPath + entity.fileName + ".apk")
                    apkStatus = ApkStatus.DOWNLOADED
                    entity.status = apkStatus
                    mDownloadDao.update(entity)
                    resumeNext()
                }
                DownloadStatus.DOWNLOADING -> {
                    apkStatus = ApkStatus.DOWNLOADING
                    entity.status = apkStatus
                    mDownloadDao.update(entity)
                }
                DownloadStatus.PAUSED -> {
                    apkStatus = ApkStatus.PAUSED
                    entity.status = apkStatus
                    mDownloadDao.update(entity)
                }
                else -> return
            }
        }
        onStatusChanged(gameId, apkStatus)
        reloadDownloadList()
    }

    /**
     * Posts to the main thread and does nothing when no listener was ever registered for the key.
     */
    private fun onStatusChanged(key: String, status: ApkStatus) {
        val stack = stackMap[key]
        stack?.let {
            ExecutorProvider.getInstance().mainThreadExecutor().execute {
                for (listener in stack) {
                    listener?.onStatusChanged(status)
                }
            }
        }
    }

    /**
     * Speed is only passed on to listeners and is never written to the row.
     */
    override fun onSpeedChanged(gameId: String, speed: Float) {
        val stack = stackMap[gameId]
        stack?.let {
            ExecutorProvider.getInstance().mainThreadExecutor().execute {
                for (listener in stack) {
                    listener?.onSpeedChanged(speed)
                }
            }
        }
    }

    /**
     * All work runs on the background executor, so the row and files are still present when cancel
     * returns.
     */
    override fun cancel(gameId: String) {
        ExecutorProvider.getInstance().backgroundExecutor().execute {
            super.cancel(gameId)
            val entity = findEntity(gameId)
            entity?.let {
                // Both names are tried, because a completed download has already been renamed with
                // ".apk".
                FileUtils.deleteFile(entity.dirPath + entity.fileName) //删除文件
                FileUtils.deleteFile(entity.dirPath + entity.fileName + ".apk") //删除文件
                entity.speed = 0f
                entity.progress = 0f
                mDownloadDao.update(entity)

                val status: ApkStatus
                // Installed games keep their row, stored as INSTALLED, so their INSTALLED state
                // survives without a download and no later start resumes it.
                if (installedAppList.contains(entity.packageName)) { //如果已安装游戏则不删除数据
                    status = ApkStatus.INSTALLED
                    entity.status = status
                    mDownloadDao.update(entity)
                } else {
                    mDownloadDao.delete(entity)
                    status = ApkStatus.UNKNOWN
                }
                reloadDownloadList()
                onStatusChanged(gameId, status)
                // Sends the reloaded list to RxBus subscribers.
                RxBus.post(RxEvent.Type.ACTION_DOWNLOAD_LIST_CHANGED, downloadList)
            }
        }
    }

    /**
     * Swaps in a new list, so any code holding the old reference keeps the old snapshot.
     */
    private fun reloadDownloadList() {
        downloadList = ArrayList(mDownloadDao.getAll())
    }

    /**
     * Pushes the listener and then sends it the current state. A game with no row reports
     * INSTALLED or UNKNOWN from installedAppList and is recorded in appItemMap so
     * updateInstallList can change it later.
     */
    fun registerListener(gameId: String, packageName: String, listener: DownloadListener) {
        var stack = stackMap[gameId]
        if (stack == null) {
            stack = FixedSizeStack(5)
            stack.push(listener)
            stackMap[gameId] = stack
        } else {
            stack.push(listener)
        }

        val entity = findEntity(gameId)
        if (entity == null) {
            if (installedAppList.contains(packageName)) {
                onStatusChanged(gameId, ApkStatus.INSTALLED)
                appItemMap[gameId] = AppItem(packageName, ApkStatus.INSTALLED)
            } else {
                onStatusChanged(gameId, ApkStatus.UNKNOWN)
                appItemMap[gameId] = AppItem(packageName, ApkStatus.UNKNOWN)
            }

        } else {
            val progress = entity.progress
            val status = entity.status
            // Called directly on the caller's thread, not through the main thread executor.
            listener.onProgress(progress)
            listener.onStatusChanged(status)
        }
    }

    fun unregisterListener(gameId: String, listener: DownloadListener) {
        // On the main thread, where the listeners are called, so no call walks the stack meanwhile.
        ExecutorProvider.getInstance().mainThreadExecutor().execute {
            stackMap[gameId]?.remove(listener)
        }
    }

    /**
     * 查找相等的数据库实体
     */
    private fun findEntity(key: String): DownloadEntity? {
        // Returns the first row whose id matches.
        for (entity in downloadList) {
            if (entity.id == key) {
                return entity
            }
        }
        return null
    }

    /**
     * 超过容量时移除最早加入的元素
     */
    class FixedSizeStack<T>(private var maxSize: Int) : Stack<T>() {

        /**
         * Drops the oldest element from the bottom until there is room. With maxSize 5 and five
         * elements, pushing a sixth removes the element at index 0 first.
         */
        override fun push(item: T): T {
            while (size >= maxSize) {
                removeAt(0)
            }
            return super.push(item)
        }
    }

}
