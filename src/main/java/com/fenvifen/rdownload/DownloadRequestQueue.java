/*
 * Process-wide registry of download requests by key that starts each download on its own
 * DownloadTask and applies pause, resume, cancel and a concurrency cap by changing request status,
 * which the running task polls. Requests sit in a LinkedHashMap, so the cap counts downloads in
 * the order they were added. queuedIds holds downloads paused by the cap and restarts them one at
 * a time; suspendedIds holds keys recorded by suspendDownloading for a later resumeSuspended.
 */
package com.fenvifen.rdownload;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DownloadRequestQueue {

    /**
     * Map of the Requests, Key=Request Id, Value=Request.
     */
    private final Map<String, DownloadRequest> requests = new LinkedHashMap<>();
    private final List<String> suspendedIds = new ArrayList<>();
    private final List<String> queuedIds = new ArrayList<>();
    /**
     * -1 means no limit; any other value makes every start run pauseExcess first.
     */
    private int maxConcurrent = -1;

    private DownloadRequestQueue() {
    }

    public void pause(String key) {
        DownloadRequest request = requests.get(key);
        if (request != null) {
            request.setStatus(DownloadStatus.PAUSED);
        }
        // Pausing gives the oldest download held back by the cap its turn, even when key is not in
        // the map.
        startNextQueued();
    }

    public void pauseExcess() {
        int count = 0;
        for (DownloadRequest request : requests.values()) {
            if (request.getStatus() == DownloadStatus.DOWNLOADING) {
                ++count;
                // count reaches maxConcurrent on the maxConcurrent-th running request. Example
                // with maxConcurrent 2 and three downloading: the first keeps running, the second
                // and third are paused and queued.
                if (count >= maxConcurrent) {
                    request.setStatus(DownloadStatus.PAUSED);
                    queuedIds.add(request.getKey());
                }
            }
        }
    }

    public void startNextQueued() {
        if (queuedIds.size() > 0) {
            resume(queuedIds.get(0));
            // The head is removed whatever resume did, so a key that is no longer paused or
            // present is simply dropped.
            queuedIds.remove(0);
        }
    }

    /**
     * Only records keys; statuses stay DOWNLOADING. Each call appends again, so repeated calls can
     * list a key more than once.
     */
    public boolean suspendDownloading() {
        boolean suspend = false;
        for (Map.Entry<String, DownloadRequest> entry : requests.entrySet()) {
            DownloadRequest request = entry.getValue();
            if (request.getStatus() == DownloadStatus.DOWNLOADING) {
                suspendedIds.add(entry.getKey());
                suspend = true;
            }
        }
        return suspend;
    }

    public void resumeSuspended() {
        for (String key : suspendedIds) {
            resume(key);
        }
        // Cleared after the loop; resume restarted only those keys that were PAUSED by then.
        suspendedIds.clear();
    }

    public void resume(String key) {
        DownloadRequest request = requests.get(key);
        // Only a paused download restarts: a queued or running one already has its thread.
        if (request != null && request.getStatus() == DownloadStatus.PAUSED) {
            request.setStatus(DownloadStatus.QUEUED);
            startDownload(request);
        }
    }

    public void cancel(String key) {
        DownloadRequest request = requests.get(key);
        if (request != null) {
            request.setStatus(DownloadStatus.CANCELLED);
            // The CANCELLED status reaches the running task through the shared request object, so
            // its loop stops even though the map no longer holds the request.
            removeRequest(key);
            deleteFileAsync(request);
        }
    }

    public void removeRequest(String key) {
        requests.remove(key);
    }

    public DownloadRequest getRequest(String key) {
        return requests.get(key);
    }

    public DownloadStatus getStatus(String key) {
        // An empty or null key throws; an unknown one gives UNKNOWN.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Id cannot be null");
        }
        DownloadRequest request = requests.get(key);
        if (request == null) {
            return DownloadStatus.UNKNOWN;
        }
        return request.getStatus();
    }

    public void add(String key, DownloadRequest downloadRequest) {
        // Registers without setting a status or starting a task, unlike enqueue.
        requests.put(key, downloadRequest);
    }

    public void enqueue(String key, DownloadRequest downloadRequest) {
        requests.put(key, downloadRequest);
        downloadRequest.setStatus(DownloadStatus.QUEUED);
        startDownload(downloadRequest);
    }

    public void setMaxConcurrent(int max) {
        maxConcurrent = max;
    }

    private void deleteFileAsync(DownloadRequest request) {
        ExecutorProvider.getInstance().backgroundExecutor().execute(new Runnable() {
            @Override
            public void run() {
                //noinspection ResultOfMethodCallIgnored
                new File(request.getDirectory() + request.getFileName()).delete();
            }
        });
    }

    private void startDownload(DownloadRequest request) {
        if (maxConcurrent != -1) {
            // Runs before the new task starts, while this request is still QUEUED, so it isn't
            // counted among the running ones.
            pauseExcess();
        }
        DownloadTask.create(request).start();
    }

    public static DownloadRequestQueue getInstance() {
        return DownloadRequestQueueHolder.INSTANCE;
    }

    private static class DownloadRequestQueueHolder {
        /**
         * Created on the first getInstance call, through the JVM's lazy class initialisation.
         */
        private static final DownloadRequestQueue INSTANCE = new DownloadRequestQueue();
    }
}
