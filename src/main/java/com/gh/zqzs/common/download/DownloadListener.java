/*
 * Callbacks that report a download's bytes, speed, progress and status changes.
 */
package com.gh.zqzs.common.download;

public interface DownloadListener {

    void onDownloadedBytes(long downloadedBytes);

    void onSpeedChanged(float speed);

    void onProgress(float progress);

    void onStatusChanged(ApkStatus status);
}
