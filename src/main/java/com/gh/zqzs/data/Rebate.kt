/*
 * Holds one rebate record as parsed from JSON. @SerializedName links the snake_case keys to Kotlin
 * properties. Every parameter has a default, so Kotlin generates a no-argument constructor, and
 * keys missing from the JSON keep these empty strings and zero times.
 */
package com.gh.zqzs.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize builds the parceling code from the primary constructor, so any property added there
 * travels in an Intent or Bundle automatically, while properties declared in a class body would
 * not.
 */
@Parcelize
data class Rebate(
        @SerializedName("_id")
        var id: String? = "",
        @SerializedName("game_id")
        var gameId: String? = "",
        @SerializedName("rebate_id")
        var rebateId: String? = "",
        var username: String? = "",
        var type: String? = "",
        @SerializedName("start_time")
        var startTime: Long = 0,
        var icon: String? = "",
        @SerializedName("created_time")
        var createdTime: Long = 0,
        var creator: String? = "",
        @SerializedName("modified_time")
        var modifiedTime: Long = 0,
        @SerializedName("end_time")
        var endTime: Long = 0,
        var content: String? = "",
        var status: String? = "",
        @SerializedName("pay_count")
        var payCount: Long = 0,
        @SerializedName("server_name")
        var serverName: String? = "",
        var game: String? = "",
        @SerializedName("role_name")
        var roleName: String? = "",
        @SerializedName("date_time")
        var dateTime: Long = 0,
        @SerializedName("user_id")
        var userId: String? = "",

        var contact: String = "",
        @SerializedName("game_user_id")
        var gameUserId: String = "",
        @SerializedName("submit_time")
        var submitTime: Long = 0,
        var note: String? = "",

        // 异常信息
        var exception: String? = ""

) : Parcelable
