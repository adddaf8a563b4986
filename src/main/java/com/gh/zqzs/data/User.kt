/*
 * User record; @Keep keeps it through code shrinking, and client defaults to "android".
 */
package com.gh.zqzs.data

import android.support.annotation.Keep

@Keep
data class User(
        var username: String = "",
        var icon: String = "",
        var password: String = "",
        var mobile: String = "",
        val client: String = "android"
)
