/*
 * Titled list of RowData; rows has no default and may be null.
 */
package com.gh.zqzs.data

data class Chart(
        val title: String = "",
        val rows: List<RowData>?
)
