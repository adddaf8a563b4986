/*
 * Pairs a string value with a Long expire field, defaulting to empty and zero.
 */
package com.gh.zqzs.data

data class Refresh(
        val expire: Long = 0,
        val value: String = ""
)
