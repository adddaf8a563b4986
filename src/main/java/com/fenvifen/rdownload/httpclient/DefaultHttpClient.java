/*
 * Opens a GET connection for a download request, asking the server for bytes from the already
 * downloaded length onward so a transfer can resume, with timeouts taken from the request.
 */
package com.fenvifen.rdownload.httpclient;

import com.fenvifen.rdownload.DownloadRequest;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class DefaultHttpClient implements IHttpClient {

    private HttpURLConnection conn;

    @Override
    public HttpURLConnection openConnection(DownloadRequest downloadRequest) throws IOException {
        URL url = new URL(downloadRequest.getUrl());
        conn = (HttpURLConnection) url.openConnection();
        conn.setReadTimeout(downloadRequest.getReadTimeout());
        conn.setConnectTimeout(downloadRequest.getConnectTimeout());
        conn.setRequestMethod("GET");
        conn.setDoInput(true);
        // An open-ended range: with 1000 bytes downloaded it sends "bytes=1000-", meaning byte
        // 1000 through the end.
        conn.setRequestProperty("Range", "bytes=" + downloadRequest.getDownloadedLength() + "-");
        conn.setInstanceFollowRedirects(true);
        conn.connect();
        return conn;
    }
}
