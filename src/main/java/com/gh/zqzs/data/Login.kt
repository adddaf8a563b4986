/*
 * Pairs a login token with a user, and only user can be reassigned.
 */
package com.gh.zqzs.data

data class Login(
        val token: Token,
        var user: User
)
