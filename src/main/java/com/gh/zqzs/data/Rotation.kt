/*
 * Holds a name, an icon and a game id, which Gson reads from "game_id".
 */
package com.gh.zqzs.data

import com.google.gson.annotations.SerializedName

data class Rotation(
    val name: String = "",

    val icon: String = "",

    @SerializedName("game_id")
    val gameId: String = ""
)
