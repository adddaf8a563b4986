/*
 * Groups five separate string fields, each empty unless a value is passed.
 */
package com.gh.zqzs.data

data class RowData(
    val key: String = "",
    val value: String = "",
    val title: String = "",
    val content: String = "",
    val url: String = ""
)
