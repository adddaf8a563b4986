/*
 * Collects a download's url, file name, directory and unique id through chained setters, then
 * builds a DownloadRequest that carries a new DefaultHttpClient.
 */
package com.fenvifen.rdownload;

import com.fenvifen.rdownload.httpclient.DefaultHttpClient;

/**
 * Builds a DownloadRequest stored as directory + fileName under a unique id.
 */
public class DownloadRequestBuilder {
    private String uniqueId;
    private String fileName;
    private String url;
    private String pathToStore;

    public DownloadRequestBuilder uniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
        return this;
    }

    public DownloadRequestBuilder fileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public DownloadRequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    public DownloadRequestBuilder pathToStore(String pathToStore) {
        this.pathToStore = pathToStore;
        return this;
    }

    /**
     * A field that was never set is passed on as null, because build checks nothing itself. Each
     * call makes a new request and a new client.
     */
    public DownloadRequest build() {
        return new DownloadRequest(url, fileName, pathToStore, uniqueId, new DefaultHttpClient());
    }
}
