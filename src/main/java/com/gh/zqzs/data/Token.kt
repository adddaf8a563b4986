/*
 * Pairs an access and a refresh value, both reassignable after construction.
 */
package com.gh.zqzs.data

data class Token(
        var access: Access,
        var refresh: Refresh
)
