/*
 * Keeps the signed-in user and token in memory, mirroring a Login stored as JSON under key_user
 * through SPUtils. saveLogin and logout both rewrite that entry and then reload it, so the fields
 * follow what was stored. A missing or cleared entry yields an empty User and Token, which
 * isLoggedIn reads as logged out.
 */
package com.gh.zqzs.common.user

import android.text.TextUtils
import com.gh.zqzs.common.util.HashUtils
import com.gh.zqzs.common.util.SPUtils
import com.gh.zqzs.data.Access
import com.gh.zqzs.data.Login
import com.gh.zqzs.data.Refresh
import com.gh.zqzs.data.Token
import com.gh.zqzs.data.User
import com.google.gson.Gson
import java.net.URLEncoder

object UserManager {

    var user: User
        private set

    var signature: String = ""
        private set

    var token: Token
        private set

    private val gson = Gson()

    init {
        user = User()
        token = Token(Access(), Refresh())
        loadUser()
    }

    fun saveLogin(login: Login) {
        val userStr = gson.toJson(login)
        SPUtils.putString("key_user", userStr)

        loadUser()
    }

    private fun loadUser() {
        val loginStr = SPUtils.getString("key_user")

        // Gson returns null for an empty string, so after logout this reaches the else branch.
        val login: Login? = gson.fromJson(loginStr, Login::class.java)

        if (login is Login) {
            user = login.user
            token = login.token
        } else {
            user = User()
            token = Token(Access(), Refresh())
        }
    }

    fun logout() {
        SPUtils.putString("key_user", "")

        loadUser()
    }

    fun generateSignature(user: String) {
        val path = "/users/login"

        signature = HashUtils.md5(
                URLEncoder.encode("POST#$path#$user#SIGN_KEY_PLACEHOLDER", "utf-8"))
    }

    fun isLoggedIn(): Boolean {
        return !TextUtils.isEmpty(token.access.value)
    }

}
