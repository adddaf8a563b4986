package com.fenvifen.rdownload.httpclient;

import com.fenvifen.rdownload.DownloadRequest;

import java.io.IOException;
import java.net.HttpURLConnection;

public interface IHttpClient {
    /** Opens a connection for the request, asking for the bytes not on disk yet. */
    HttpURLConnection openConnection(DownloadRequest downloadRequest) throws IOException;
}
