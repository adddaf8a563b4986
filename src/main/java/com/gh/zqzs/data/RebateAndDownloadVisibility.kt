/*
 * Carries the server's download_button and rebate_button strings, each empty when absent from the
 * JSON.
 */
package com.gh.zqzs.data

import com.google.gson.annotations.SerializedName

data class RebateAndDownloadVisibility(
        @SerializedName("download_button")
        var downloadVisibility: String = "",
        @SerializedName("rebate_button")
        val rebateVisibility: String = ""
)
