/*
 * Pairs a package name with an ApkStatus that defaults to ApkStatus.UNKNOWN.
 */
package com.gh.zqzs.data

import com.gh.zqzs.common.download.ApkStatus

data class AppItem(
        var packageName: String = "",
        var apkStatus: ApkStatus = ApkStatus.UNKNOWN
)
