/*
 * Describes one row of the game list, and convert sets one field per row.
 */
package com.gh.zqzs.view.game

import com.gh.zqzs.data.Game
import com.gh.zqzs.data.Rotation
import com.gh.zqzs.data.Topic

data class MainGameListItemData(
        val recommendTopic: Topic? = null,
        val topic: Topic? = null,
        val game: Game? = null,
        val rotationList: List<Rotation>? = null
)
