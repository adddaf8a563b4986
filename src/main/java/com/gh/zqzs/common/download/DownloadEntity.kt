/*
 * Holds the mutable state of one download: its source, target file, display details, byte counts,
 * progress, status and speed. Only id must be given; every other field has a default.
 */
package com.gh.zqzs.common.download

import android.support.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its members.
 */
@Keep
data class DownloadEntity(
        var id: String,

        var url: String = "",

        var etag: String = "",

        var dirPath: String = "",

        var fileName: String = "",

        var displayName: String = "",

        var packageName: String = "",

        var downloadedBytes: Long = 0L,

        var totalBytes: Long = 0L,

        var progress: Float = 0f,

        var status: ApkStatus = ApkStatus.UNKNOWN,

        var lastModifiedTime: Long = 0,

        var speed: Float = 0f,

        var version: String = "",

        var icon: String = ""

)
