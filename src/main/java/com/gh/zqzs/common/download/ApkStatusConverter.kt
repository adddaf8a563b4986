/*
 * Maps each ApkStatus to a fixed integer code from 0 to 5 and back, so a status can be stored as a
 * number; the two maps are inverses of each other.
 */
package com.gh.zqzs.common.download

class ApkStatusConverter {

    fun toCode(status: ApkStatus): Int {
        return when (status) {
            ApkStatus.UNKNOWN -> 0
            ApkStatus.DOWNLOADING -> 1
            ApkStatus.PAUSED -> 2
            ApkStatus.INSTALLED -> 3
            ApkStatus.DOWNLOADED -> 4
            ApkStatus.UPDATABLE -> 5
        }
    }

    /**
     * Any code outside 0 to 5 reads back as UNKNOWN instead of failing.
     */
    fun fromCode(code: Int): ApkStatus {
        return when (code) {
            0 -> ApkStatus.UNKNOWN
            1 -> ApkStatus.DOWNLOADING
            2 -> ApkStatus.PAUSED
            3 -> ApkStatus.INSTALLED
            4 -> ApkStatus.DOWNLOADED
            5 -> ApkStatus.UPDATABLE
            else -> ApkStatus.UNKNOWN
        }
    }
}
