/*
 * Describes an APK record whose JSON keys "package" and "_id" map to packageName and id through
 * Gson.
 */
package com.gh.zqzs.data

import com.google.gson.annotations.SerializedName

/**
 * Only name, gameId and icon are mutable after construction.
 */
data class Apk(
        @SerializedName("package")
        val packageName: String = "",
        var name: String = "",
        @SerializedName("_id")
        val id: String = "",
        val version: String = "",
        val url: String = "",
        var gameId: String = "",
        var icon: String = "",
        val size: String = ""
)
