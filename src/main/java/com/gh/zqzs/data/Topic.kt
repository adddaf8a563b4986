/*
 * Topic parsed by Gson: JSON "name" fills topicName, "_id" fills topicId; games may be null.
 */
package com.gh.zqzs.data

import com.google.gson.annotations.SerializedName

data class Topic(
        @SerializedName("name")
        val topicName: String = "",
        val games: List<Game>?,
        @SerializedName("_id")
        val topicId: String = ""
)
