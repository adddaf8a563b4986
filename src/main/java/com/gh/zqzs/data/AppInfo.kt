/*
 * Carries a version string and a channel read from JSON key "encrypt_channel".
 */
package com.gh.zqzs.data

import com.google.gson.annotations.SerializedName

data class AppInfo(
        var version: String = "",
        @SerializedName("encrypt_channel")
        val channel: String = ""
)
