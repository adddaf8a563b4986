/*
 * Holds a tag parsed by Gson, with JSON "_id" mapped to id.
 */
package com.gh.zqzs.data

import com.google.gson.annotations.SerializedName

data class Tag(
        val color: String = "",
        val name: String = "",
        @SerializedName("_id")
        val id: String = "",
        val status: String = ""
)
