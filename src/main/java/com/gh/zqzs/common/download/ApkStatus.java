/*
 * Lists the install and download states that an app package can be reported in.
 */
package com.gh.zqzs.common.download;

public enum ApkStatus {
    UNKNOWN,
    INSTALLED,
    DOWNLOADED,
    UPDATABLE,
    PAUSED,
    DOWNLOADING
}
