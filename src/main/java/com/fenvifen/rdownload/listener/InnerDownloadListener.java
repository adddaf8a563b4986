package com.fenvifen.rdownload.listener;

import com.fenvifen.rdownload.DownloadError;
import com.fenvifen.rdownload.DownloadStatus;

/**
 * What a running download reports, each call with the request's key.
 */
public interface InnerDownloadListener {

    /** progress: downloaded bytes / total length */
    void onProgress(String key, float progress);

    void onTotalLengthReceived(String key, long totalLength);

    void onStatusChanged(String key, DownloadStatus status);

    /** speed in KB/s */
    void onSpeedChanged(String key, float speed);

    void onError(String key, DownloadError downloadError);
}
