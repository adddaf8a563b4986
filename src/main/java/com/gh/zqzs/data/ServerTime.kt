/*
 * Wraps one Long current value, which has no default and must be supplied.
 */
package com.gh.zqzs.data

data class ServerTime(
    val current: Long
)
