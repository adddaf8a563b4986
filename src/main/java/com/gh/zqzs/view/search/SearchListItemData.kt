/*
 * One search row; the non-null game field picks its row layout.
 */
package com.gh.zqzs.view.search

import com.gh.zqzs.data.Game

data class SearchListItemData(val normalGame: Game? = null, val liteGame: Game? = null, val keyword: String? = "")
