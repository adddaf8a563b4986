/*
 * Holds a name, an id and a Long time; Gson reads id from "_id".
 */
package com.gh.zqzs.data

import com.google.gson.annotations.SerializedName

data class ServerRowData(
        val name: String = "",
        @SerializedName("_id")
        val id: String = "",
        val time: Long = 0L
)
