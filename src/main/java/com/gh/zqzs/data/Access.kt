/*
 * Holds an expiry string and a value, both defaulting to empty.
 */
package com.gh.zqzs.data

data class Access(
        val expire: String = "",
        val value: String = ""
)
