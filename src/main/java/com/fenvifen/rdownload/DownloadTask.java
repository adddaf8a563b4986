/*
 * Each task takes one request through a fixed path: reject an empty URL, create the target file
 * and its folders, stop early if the bytes on disk already match or exceed the known total, open
 * the connection and follow redirects, then copy the body to disk in 2048-byte reads. It never
 * pauses or cancels itself; after each read it checks the request's status, which
 * DownloadRequestQueue changes from outside. Progress, speed, status, total length and errors all
 * go to the listener, and a failure is retried on the same thread.
 */
package com.fenvifen.rdownload;

import android.text.TextUtils;

import com.fenvifen.rdownload.httpclient.DefaultHttpClient;
import com.fenvifen.rdownload.httpclient.IHttpClient;
import com.fenvifen.rdownload.listener.InnerDownloadListener;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * Runs one request on its own thread, appending to the target file from its current length (or
 * writing it anew when the server sends the whole file); the listener is taken once at
 * construction, so later setListener calls don't reach a running task.
 */
class DownloadTask extends Thread {
    /**
     * Shared with the queue: status changes made there are what stop the copy loop.
     */
    private final DownloadRequest request;
    private IHttpClient httpClient;
    private InnerDownloadListener listener;
    private HttpURLConnection connection;

    private long lastProgressTime;
    private long lastSpeedTime;
    // cached total downloaded bytes during onetime updating speed(second)
    private long bytesSinceSpeed;

    /**
     * Kept across the recursive retries of download(), so the limit counts every failure of this
     * task.
     */
    private int retryCount;

    private DownloadTask(DownloadRequest request) {
        this.request = request;
        // With no client on the request, a DefaultHttpClient is used.
        httpClient = request.getHttpClient() == null ? new DefaultHttpClient()
                : request.getHttpClient();
        listener = request.getListener();
    }

    public static DownloadTask create(DownloadRequest request) {
        return new DownloadTask(request);
    }

    @Override
    public void run() {
        download();
    }

    private void download() {
        // An empty or null URL reports EMPTY_URL and leaves the status untouched.
        if (TextUtils.isEmpty(request.getUrl())) {
            listener.onError(request.getKey(), DownloadError.EMPTY_URL);
            return;
        }
        int redirectCount = 0;
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;

        try {
            File targetFile = new File(request.getDirectory() + request.getFileName());
            if (!targetFile.exists()) {
                File parent = targetFile.getParentFile();
                // Creates missing folders first; if they can't be made, no file is created and the
                // length read below is 0.
                if (parent.exists() || parent.mkdirs()) {
                    //noinspection ResultOfMethodCallIgnored
                    targetFile.createNewFile();
                }
            }
            final long alreadyRead = targetFile.length();

            //already total length, completed.
            if (request.getTotalLength() != 0 && alreadyRead >= request.getTotalLength()) {
                if (alreadyRead == request.getTotalLength()) {
                    listener.onProgress(request.getKey(), 1.0F);
                    updateStatus(DownloadStatus.COMPLETED);
                    return;
                }
                // longer than the whole file: corrupted
                updateStatus(DownloadStatus.PAUSED);
                listener.onError(request.getKey(), DownloadError.FILE_CORRUPTED);
                return;
            }
            // Recorded before openConnection, which is handed the whole request.
            request.setDownloadedLength(alreadyRead);
            connection = httpClient.openConnection(request);
            if (connection == null) {
                listener.onError(request.getKey(), DownloadError.CONNECTION_ERROR);
                return;
            }
            int responseCode = connection.getResponseCode();
            // redirect if has
            while (responseCode == HttpURLConnection.HTTP_MOVED_PERM
                    || responseCode == HttpURLConnection.HTTP_MOVED_TEMP) {
                // get redirect url from "Location" header field
                String redirectUrl = connection.getHeaderField("Location");
                // reopen the connection at the redirect target
                request.setUrl(redirectUrl);
                connection = httpClient.openConnection(request);
                responseCode = connection.getResponseCode();
                // Counted after reopening, so the sixth redirect followed throws whatever its
                // answer; the IOException goes to the retry path below.
                if (++redirectCount > 5) {
                    // too many redirect.
                    throw new IOException("Redirect over 5 times with this " + redirectUrl);
                }
            }

            if (responseCode == HttpURLConnection.HTTP_NOT_FOUND) {
                listener.onError(request.getKey(), DownloadError.HTTP_NOT_FOUND);
                return;
            }
            // getContentLength gives -1 when the server sends no length; that passes the zero
            // check below.
            long totalLength = connection.getContentLength();
            // Only the first answer sets the total; later runs keep the stored one.
            if (request.getTotalLength() == 0) {
                // store the total size
                request.setTotalLength(totalLength);
                listener.onTotalLengthReceived(request.getKey(), totalLength);
            }

            if (totalLength == 0) {
                listener.onError(request.getKey(), DownloadError.CONTENT_LENGTH_IS_ZERO);
                return;
            }
            updateStatus(DownloadStatus.DOWNLOADING);

            bis = new BufferedInputStream(connection.getInputStream());
            // Appends only to a 206, the rest after the bytes on disk; any other answer is the whole
            // file, written from the start.
            boolean partial = responseCode == HttpURLConnection.HTTP_PARTIAL;
            // A full answer restarts the byte count at 0 to match the truncated file.
            if (!partial) {
                request.setDownloadedBytes(0);
            }
            bos = new BufferedOutputStream(new FileOutputStream(request.getDirectory() +
                    request.getFileName(), partial));

            byte[] buffer = new byte[2048];
            int count;
            while ((count = bis.read(buffer)) != -1) {
                bos.write(buffer, 0, count);
                request.setDownloadedBytes(request.getDownloadedBytes() + count);

                // update progress
                if (System.currentTimeMillis() - lastProgressTime > 5) {
                    //NOTE: downloadedBytes may be greater than totalLength
                    listener.onProgress(request.getKey(),
                            request.getDownloadedBytes() / (float) request.getTotalLength());
                    // Progress goes out at most about every 5 ms; lastProgressTime starts at 0, so
                    // the first read always reports. Example: 1,048,576 of 4,194,304 bytes gives
                    // 0.25.
                    lastProgressTime = System.currentTimeMillis();
                }

                updateSpeed(count);

                if (request.getStatus() == DownloadStatus.PAUSED) {
                    // on disk before the pause is told, so a resume starts from all of it
                    bos.flush();
                    updateStatus(DownloadStatus.PAUSED);
                    break;
                }

                // Cancel stops quietly: the queue has already dropped the request and deletes the
                // file itself.
                if (request.getStatus() == DownloadStatus.CANCELLED) {
                    break;
                }
            }
            bos.flush();
            // Completion is judged by the file's size, not the counter; a paused or cancelled file
            // is shorter and gets no COMPLETED.
            if (targetFile.length() == request.getTotalLength()) {
                listener.onProgress(request.getKey(), 1.0F);
                updateStatus(DownloadStatus.COMPLETED);
            }
        } catch (Exception e) {
            // Trace: retryCount 0, 1 and 2 each retry after 2000 ms, and on 3 the error is
            // reported, so a task makes at most four attempts. Each retry runs download() from the
            // start and re-reads the file's length.
            if (retryCount++ < 3) {
                try {
                    closeStreams(bis, bos);
                    sleep(2000);
                    download();
                } catch (InterruptedException ie) {
                    ie.printStackTrace();
                }
            } else {
                // Only a running download is moved to PAUSED, so a cancelled one keeps its status;
                // DATA_RECEIVING_ERROR is the error AbsDownloadManager keeps in the queue, so
                // resume can restart it.
                if (request.getStatus() == DownloadStatus.DOWNLOADING) {
                    updateStatus(DownloadStatus.PAUSED);
                }
                listener.onError(request.getKey(), DownloadError.DATA_RECEIVING_ERROR);
                e.printStackTrace();
            }
        } finally {
            closeStreams(bis, bos);
        }
    }

    /**
     * close streams
     */
    private void closeStreams(BufferedInputStream bis, BufferedOutputStream bos) {
        if (bis != null) {
            try {
                //noinspection ThrowFromFinallyBlock
                bis.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (bos != null) {
            try {
                //noinspection ThrowFromFinallyBlock
                bos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * update the download speed
     */
    private void updateSpeed(int bytesRead) {
        // lastSpeedTime starts at 0, so the first read reports speed 0 and opens the first window.
        // The read that closes a window is added to none. Example: 2,048,000 bytes counted in a
        // window gives 2048.
        if ((System.currentTimeMillis() - lastSpeedTime) > 1000) {
            long speed = bytesSinceSpeed / 1000; //KB/s
            lastSpeedTime = System.currentTimeMillis();
            bytesSinceSpeed = 0;
            listener.onSpeedChanged(request.getKey(), speed);
        } else {
            bytesSinceSpeed += bytesRead;
        }
    }

    /**
     * update downloading status
     */
    private void updateStatus(DownloadStatus status) {
        // Stored before the listener hears of it, so a listener reading the request sees the new
        // value.
        request.setStatus(status);
        listener.onStatusChanged(request.getKey(), status);
    }
}
