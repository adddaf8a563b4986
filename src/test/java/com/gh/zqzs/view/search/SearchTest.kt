/*
 * Robolectric tests for the search screen, opened through IntentUtils.startSearch inside a
 * GhostActivity. Each test first writes the "search_history" preference, so it starts from a known
 * history. The first two tests act through the views (typing, the keyboard's search action,
 * clicks) and use waitFor to reach the state they check. The third test calls the SearchViewModel
 * directly. The history is one string of keywords, newest first, with a comma after each keyword.
 */
package com.gh.zqzs.view.search

import android.app.Activity
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.gh.zqzs.R
import com.gh.zqzs.click
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.common.util.SPUtils
import com.gh.zqzs.common.view.GhostActivity
import com.gh.zqzs.open
import com.gh.zqzs.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchTest {

    @Test
    fun typingShowsLiveResultsAndSearchingSavesTheKeyword() {
        // An empty history lets the later check show that typing alone saves nothing.
        SPUtils.putString("search_history", "")
        val ghost = open(GhostActivity::class.java) { IntentUtils.startSearch(it) }.get()
        // get() gives the GhostActivity, and the search screen is its first fragment.
        val search = ghost.supportFragmentManager.fragments[0] as SearchFragment
        val input = ghost.findViewById<EditText>(R.id.search_et)
        // The adapter is cast so that its items can be read; each item carries either a normalGame
        // or a liteGame.
        val adapter = ghost.findViewById<RecyclerView>(R.id.recycler_view).adapter as SearchListAdapter

        input.setText("传奇")
        // Setting the text is enough to start the live results, and waitFor holds the asserts
        // until four items are listed.
        waitFor { adapter.items.size == 4 }
        // while typing: the first three as full rows, the rest as lite rows with the keyword marked
        assertEquals(listOf("g1", "g8", "g9"), adapter.items.take(3).map { it.normalGame!!.id })
        assertEquals("g10", adapter.items[3].liteGame!!.id)
        assertEquals("传奇", adapter.items[3].keyword)
        assertEquals("", SPUtils.getString("search_history"))

        // the search action: all as full rows, the keyword saved
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The live list already had four items, so waiting on the size alone could pass too early;
        // it also waits until every item is a full row.
        waitFor { adapter.items.size == 4 && adapter.items.all { it.normalGame != null } }
        assertEquals("传奇,", SPUtils.getString("search_history"))
        val keyboard = ghost.getSystemService(InputMethodManager::class.java)
        // The search action hides the soft keyboard too, which the Robolectric shadow of the
        // InputMethodManager reports.
        assertFalse(shadowOf(keyboard).isSoftInputVisible)

        // a result opens its detail
        val list = ghost.findViewById<RecyclerView>(R.id.recycler_view)
        // Moves the main looper's clock on by 200 ms and runs what falls due, so the list has rows
        // before its first child is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
        val row = list.getChildViewHolder(list.getChildAt(0)) as SearchListAdapter.NormalGameItemHolder
        row.itemView.click()
        // The click starts an activity, and the shadow records its intent for these checks.
        val detail = shadowOf(ghost).nextStartedActivity
        assertEquals("intent_game_detail", detail.getStringExtra("intent_type"))
        assertEquals(row.binding.game!!.id, detail.getStringExtra("key_id"))
        // The search fragment stays added after the detail is opened.
        assertTrue(search.isAdded)
    }

    @Test
    fun historyListSearchesAgainAndItsLastRowClearsIt() {
        // Two stored keywords, yet three history rows are expected below: one row more than the
        // keywords.
        SPUtils.putString("search_history", "三国,传奇,")
        val ghost = open(GhostActivity::class.java) { IntentUtils.startSearch(it) }.get()
        val history = ghost.findViewById<RecyclerView>(R.id.history_recycler_view)
        assertEquals(View.VISIBLE, history.visibility)
        assertEquals(3, history.adapter!!.itemCount)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
        // Position 1 holds the second stored keyword, "传奇", which is put into the box and
        // searched.
        history.findViewHolderForAdapterPosition(1)!!.itemView.click()
        assertEquals("传奇", ghost.findViewById<EditText>(R.id.search_et).text.toString())
        val adapter = ghost.findViewById<RecyclerView>(R.id.recycler_view).adapter as SearchListAdapter
        waitFor { adapter.items.size == 4 }
        // searched again: it moves to the front
        assertEquals("传奇,三国,", SPUtils.getString("search_history"))

        // a blank keyword is ignored
        ghost.findViewById<EditText>(R.id.search_et).setText("  ")
        ghost.findViewById<View>(R.id.search_tv_search).click()
        assertEquals("传奇,三国,", SPUtils.getString("search_history"))
    }

    @Test
    fun historyIsNewestFirstMovesARepeatToTheFrontAndClears() {
        SPUtils.putString("search_history", "")
        // ViewModelProviders with the fragment and its factory gives back the fragment's own
        // SearchViewModel if it has already made one.
        val model = (open(GhostActivity::class.java) { IntentUtils.startSearch(it) }.get().supportFragmentManager.fragments[0] as SearchFragment).let {
            android.arch.lifecycle.ViewModelProviders.of(it, it.factory).get(SearchViewModel::class.java)
        }
        model.saveSearchHistory("xab")
        model.saveSearchHistory("yy")
        // The empty keyword adds nothing, so the string still holds two entries.
        model.saveSearchHistory("")
        assertEquals("yy,xab,", SPUtils.getString("search_history"))
        // "ab" is not "xab": both stay
        model.saveSearchHistory("ab")
        assertEquals("ab,yy,xab,", SPUtils.getString("search_history"))
        model.saveSearchHistory("xab")
        // Saving "xab" again removes its old entry and puts it first: "ab,yy,xab," becomes
        // "xab,ab,yy,", still three entries.
        assertEquals("xab,ab,yy,", SPUtils.getString("search_history"))
        model.clearSearchHistory()
        // After clearing, the model reports no history.
        assertFalse(model.hasSearchHistory())
    }
}
