/*
 * Checks that the played-games screen, opened for a signed-in user, shows its title and lists that
 * user's games in the server's order: g3, g1, g5. login() signs in before the screen opens, and
 * UserManager.logout() at the end clears the session the other tests share.
 */
package com.gh.zqzs.view.game

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.widget.TextView
import com.gh.zqzs.R
import com.gh.zqzs.common.user.UserManager
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.common.view.GhostActivity
import com.gh.zqzs.login
import com.gh.zqzs.open
import com.gh.zqzs.view.game.played.PlayedGameAdapter
import com.gh.zqzs.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlayedGamesTest {

    @Test
    fun showsTheSignedInUsersPlayedGames() {
        login()
        val ghost = open(GhostActivity::class.java) { IntentUtils.startPlayedGames(it) }.get()
        assertEquals("玩过的游戏", ghost.findViewById<TextView>(R.id.toolbar_tv).text.toString())
        val adapter = ghost.findViewById<RecyclerView>(R.id.recycler_view).adapter as PlayedGameAdapter
        // The list loads asynchronously, so the test polls its size before checking the order.
        waitFor { adapter.items.size == 3 }
        assertEquals(listOf("g3", "g1", "g5"), adapter.items.map { it.id })
        UserManager.logout()
    }
}
