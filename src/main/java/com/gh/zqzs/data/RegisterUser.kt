/*
 * @Keep keeps these fields from shrinking; channel defaults to "beier" unless set.
 */
package com.gh.zqzs.data

import android.support.annotation.Keep

@Keep
data class RegisterUser(
        var username: String = "",
        var password: String = "",
        var channel: String = "beier"
)
