/*
 * Holds one game record decoded from JSON by Gson, with @SerializedName mapping snake_case keys to
 * the property names. Tables, tags and row lists are nested types, and most text fields default to
 * an empty string.
 */
package com.gh.zqzs.data

import com.google.gson.annotations.SerializedName

/**
 * rebateContent is the only list typed non-null, while images, tags and welfareContent are typed
 * nullable.
 */
data class Game(
        @SerializedName("_id") val id: String = "",
        @SerializedName("online_time") val timeOnline: Long = 0L,
        val brief: String = "",
        val images: List<String>?,
        @SerializedName("horizontal_icon") val horizontalImage: String?,
        @SerializedName("button_content") val buttonContent: String = "",
        val icon: String = "",
        val name: String = "",
        @SerializedName("download_status") val downloadStatus: String = "",
        val introduction: String = "",
        val tags: List<Tag>?,
        @SerializedName("vip_table") val vipTable: Chart?,
        @SerializedName("welfare_content") val welfareContent: List<RowData>?,
        @SerializedName("servers_table") val serverTable: Chart?,
        val version: String = "",
        @SerializedName("rebate_content") val rebateContent: List<RowData>,
        val apk: Apk?
)
