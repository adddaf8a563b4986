/*
 * Builds a download request from an Apk's url and gameId; the file name comes from index 16 onward
 * of an md5 over the name, version and current time.
 */
package com.gh.zqzs.common.download

import com.gh.zqzs.data.Apk
import com.fenvifen.rdownload.DownloadRequest
import com.fenvifen.rdownload.DownloadUtil
import com.fenvifen.rdownload.httpclient.IHttpClient

class DownloadApkRequest(val apk: Apk,
                         pathToStore: String,
                         httpClient: IHttpClient)
    : DownloadRequest(apk.url,
        DownloadUtil.md5(apk.name + apk.version + System.currentTimeMillis()).substring(16),
        pathToStore,
        apk.gameId,
        httpClient)
