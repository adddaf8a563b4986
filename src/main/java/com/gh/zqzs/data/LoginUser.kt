package com.gh.zqzs.data

import android.support.annotation.Keep

@Keep
data class LoginUser(
        var username: String = "",
        var password: String = "",
        val client: String = "android"
)
