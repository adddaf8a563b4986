/*
 * The states a download reports through InnerDownloadListener.onStatusChanged.
 */
package com.fenvifen.rdownload;

public enum DownloadStatus {
    UNKNOWN,
    QUEUED,
    DOWNLOADING,
    PAUSED,
    COMPLETED,
    CANCELLED
}
