/*
 * Holds one download's settings (URL, target path, key, timeouts, HTTP client) and its running
 * state (status, byte counts, total length, listener), which DownloadTask and DownloadRequestQueue
 * read and update while it downloads.
 */
package com.fenvifen.rdownload;

import com.fenvifen.rdownload.httpclient.IHttpClient;
import com.fenvifen.rdownload.listener.InnerDownloadListener;

public class DownloadRequest {
    private String key;
    private String url;
    private IHttpClient httpClient;
    private InnerDownloadListener listener;
    /**
     * -1 means unset; the timeout getters then fall back to 5000.
     */
    private int connectTimeout = -1;
    private int readTimeout = -1;
    // raw bytes / total length
    private long downloadedBytes;
    /**
     * 0 means not yet known; DownloadTask fills it from the first response's content length and
     * then keeps it.
     */
    private long totalLength;

    /**
     * The file's size before a run, as a string, recorded by DownloadTask before it connects.
     */
    private String downloadedLength;
    private DownloadStatus status;
    // file full name
    private String fileName;
    /**
     * Joined to fileName with no separator, so it must end with one for the file to land inside
     * the folder.
     */
    private String directory;


    /**
     * Timeouts given here override the 5000 fallback; the shorter constructor leaves both at -1.
     */
    public DownloadRequest(String url, String fileName, String directory, String key,
                    int connectTimeout, int readTimeout, IHttpClient httpClient) {
        this.url = url;
        this.fileName = fileName;
        this.key = key;
        this.httpClient = httpClient;
        this.directory = directory;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }

    public DownloadRequest(String url, String fileName, String directory, String key,
                    IHttpClient httpClient) {
        this.url = url;
        this.fileName = fileName;
        this.key = key;
        this.httpClient = httpClient;
        this.directory = directory;
    }

    public DownloadRequest() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getConnectTimeout() {
        // Any value from 0 up is returned as is; only a negative one falls back to 5000.
        return connectTimeout > -1 ? connectTimeout : 5 * 1000;
    }

    public int getReadTimeout() {
        return readTimeout > -1 ? readTimeout : 5 * 1000;
    }

    public void setDownloadedLength(long downloadedLength) {
        this.downloadedLength = Long.toString(downloadedLength);
    }

    public String getDownloadedLength() {
        return downloadedLength;
    }

    public String getFileName() {
        // An empty name keeps directory + fileName free of the text "null".
        if (fileName == null) {
            return "";
        }
        return fileName;
    }

    public String getDirectory() {
        return directory;
    }

    public DownloadStatus getStatus() {
        return status;
    }

    public void setStatus(DownloadStatus status) {
        this.status = status;
    }

    public IHttpClient getHttpClient() {
        return httpClient;
    }

    public String getKey() {
        return key;
    }

    public InnerDownloadListener getListener() {
        return listener;
    }

    public void setListener(InnerDownloadListener listener) {
        this.listener = listener;
    }

    public long getDownloadedBytes() {
        return downloadedBytes;
    }

    public void setDownloadedBytes(long downloadedBytes) {
        this.downloadedBytes = downloadedBytes;
    }

    public long getTotalLength() {
        return totalLength;
    }

    public void setTotalLength(long totalLength) {
        this.totalLength = totalLength;
    }
}
