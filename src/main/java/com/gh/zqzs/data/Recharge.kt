package com.gh.zqzs.data

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these from snake_case keys; realPay reads "real_pay". A JSON null can still set
 * serverName to null.
 */
data class Recharge(
        @SerializedName("create_time")
        val createTime: Long = 0,
        val icon: String = "",
        val game: String = "",
        @SerializedName("_id")
        val id: String = "",
        val status: String = "",
        @SerializedName("real_pay")
        val realPay: String = "",
        @SerializedName("server_name")
        var serverName: String? = ""
)
