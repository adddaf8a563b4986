/*
 * Base for download managers: it passes enqueue, cancel, pause and resume by key to the shared
 * DownloadRequestQueue singleton, and as the listener it drops a request from the queue on most
 * errors. enqueue is protected, so only subclasses add requests.
 */
package com.fenvifen.rdownload;

import com.fenvifen.rdownload.listener.InnerDownloadListener;

public abstract class AbsDownloadManager implements InnerDownloadListener {
    private static final String TAG = "AbsDownloadManager";

    protected DownloadRequestQueue requestQueue;

    protected AbsDownloadManager() {
        requestQueue = DownloadRequestQueue.getInstance();
    }

    /**
     * 检查是否有正在下载的应用
     *
     * @return true: 有, false: 没有
     */
    public boolean hasDownloading() {
        // Records the keys of running downloads for resumeAll and returns whether there were any;
        // their status is not changed here.
        return requestQueue.suspendDownloading();
    }

    /**
     * 恢复那些需要停下去的应用
     */
    public void resumeAll() {
        requestQueue.resumeSuspended();
    }

    /**
     * 下载队列中的下一个应用
     */
    public void resumeNext() {
        requestQueue.startNextQueued();
    }

    protected void enqueue(DownloadRequest downloadRequest) {
        String key = downloadRequest.getKey();
        requestQueue.enqueue(key, downloadRequest);
    }

    public void cancel(String key) {
        requestQueue.cancel(key);
    }

    public void pause(String key) {
        requestQueue.pause(key);
    }

    /**
     * Resumes the download with the given key.
     */
    public void resume(String key) {
        requestQueue.resume(key);
    }

    @Override
    public void onError(String key, DownloadError downloadError) {
        // A receive failure keeps the request in the queue so resume can restart it; every other
        // error removes it.
        if (downloadError != DownloadError.DATA_RECEIVING_ERROR) {
            requestQueue.removeRequest(key);
        }
    }

}
