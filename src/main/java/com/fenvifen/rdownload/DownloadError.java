/*
 * The reasons a download can fail, as InnerDownloadListener.onError reports them.
 */
package com.fenvifen.rdownload;

public enum DownloadError {
    EMPTY_URL,
    FILE_CORRUPTED,
    CONNECTION_ERROR,
    HTTP_NOT_FOUND,
    CONTENT_LENGTH_IS_ZERO,
    DATA_RECEIVING_ERROR
}
