/*
 * Drives the browsing screens under Robolectric: the home feed in MainActivity, one topic's game
 * list, and the game detail page, which is opened through IntentUtils into a GhostActivity. Each
 * test waits with waitFor until an adapter or binding holds loaded data. It then checks what the
 * views show and which Intent a tap starts. started runs a tap and reads the intent the shadow
 * recorded, and idle moves the main looper's clock forward. App.rebateEnabled and
 * App.downloadEnabled are global switches, set before a screen is built so that it is created
 * under those settings.
 */
package com.gh.zqzs.view.game

import android.content.Intent
import android.net.ConnectivityManager
import android.provider.Settings
import android.support.v7.widget.RecyclerView
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.asksira.loopingviewpager.LoopingViewPager
import com.gh.zqzs.App
import com.gh.zqzs.R
import com.gh.zqzs.click
import com.gh.zqzs.common.arch.paging.ListAdapter
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.common.view.GhostActivity
import com.gh.zqzs.databinding.FragmentGameDetailBinding
import com.gh.zqzs.lastToast
import com.gh.zqzs.open
import com.gh.zqzs.serverLog
import com.gh.zqzs.view.MainActivity
import com.gh.zqzs.view.download.DownloadActivity
import com.gh.zqzs.waitFor
import android.databinding.DataBindingUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BrowseTest {

    /** The intent that IntentUtils' call starts from the given activity. */
    private fun started(from: android.app.Activity, call: () -> Unit): Intent {
        // The call must run first: nextStartedActivity takes the most recent recorded intent off
        // the shadow's queue, so each tap is read once.
        call()
        return shadowOf(from).nextStartedActivity
    }

    /**
     * idleFor runs every task on the main looper that is due within ms from now, and moves the
     * clock forward. With the default of 0, only tasks already due run.
     */
    private fun idle(ms: Long = 0) = shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun homeFeedShowsBannerRecommendedPairAndTopics() {
        // Set before setup() so the home screen is built with rebates off and downloads on.
        App.rebateEnabled = false
        App.downloadEnabled = true
        // setup() takes the activity through create, start, resume and visible, so its fragment
        // and list exist once it returns.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = main.findViewById<RecyclerView>(R.id.recycler_view)
        val adapter = list.adapter as MainGameListAdapter
        // 13 rows is the whole feed: one banner, one recommended pair and the eleven topic rows
        // checked below. Also waiting for REACH_THE_END and for no pending adapter updates makes
        // sure the last page has arrived and the views match items.
        waitFor { adapter.items.size == 13 && adapter.footerStatus == ListAdapter.FooterStatus.REACH_THE_END && !list.hasPendingAdapterUpdates() }
        // a banner that comes after the topics goes in above them, out of sight: scroll up to it
        list.scrollToPosition(0)
        // scrollToPosition only takes effect on the next layout pass, so the test polls until the
        // holder exists.
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        val rows = adapter.items
        // the banner (the switched-off rotation left out), the first topic as the recommended pair,
        // then each other topic as a header and its games (switched-off games and topics left out)
        assertEquals(listOf("g1", "g2", "g3"), rows[0].rotationList!!.map { it.gameId })
        assertEquals("热门推荐", rows[1].recommendTopic!!.topicName)
        assertEquals(listOf("新游上架", "g5", "g6", "经典必玩", "g3", "g1", "传奇专区", "g1", "g8", "g9", "g10"),
                rows.drop(2).map { it.topic?.topicName ?: it.game!!.id })

        val banner = list.findViewHolderForAdapterPosition(0)!!.itemView
        // The indicator has one child per banner, 3, which matches rows[0], while the pager's
        // adapter reports 5 for the same three banners.
        assertEquals(5, banner.findViewById<LoopingViewPager>(R.id.view_pager).adapter!!.count)
        assertEquals(3, banner.findViewById<LinearLayout>(R.id.indicator_layout).childCount)

        // four games: the switch shows the next pair
        val pair = list.findViewHolderForAdapterPosition(1) as MainGameListAdapter.RecommendTopicHolder
        // binding.game is the left game of the pair and topicGame the right, so after the switch
        // leftContainer opens g3.
        assertEquals("g1", pair.binding.game!!.id)
        pair.binding.tvSwitch.click()
        assertEquals("g3", pair.binding.game!!.id)
        assertEquals("g4", pair.binding.topicGame!!.id)
        val detail = started(main) { pair.binding.leftContainer.click() }
        // The detail screen is chosen by the intent_type extra, and key_id says which game it
        // shows.
        assertEquals("intent_game_detail", detail.getStringExtra("intent_type"))
        assertEquals("g3", detail.getStringExtra("key_id"))

        main.findViewById<View>(R.id.search_layout).click()
        // The search box starts a screen picked by intent_type, while the download button starts
        // DownloadActivity by class.
        assertEquals("intent_search", shadowOf(main).nextStartedActivity.getStringExtra("intent_type"))
        main.findViewById<View>(R.id.download_btn).click()
        assertEquals(DownloadActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // pull-to-refresh asks for the first page again and shows it in place of the list before
        // (the banner alone may show first)
        val before = serverLog().count { it.contains("/topics?") }
        val shown = adapter.items
        (main.supportFragmentManager.fragments[0] as MainGameListFragment).refresh()
        // The identity check waits for a new list object, because the same 13 rows come back. The
        // size check skips the moment when only the banner has been shown.
        waitFor { adapter.items !== shown && adapter.items.size == 13 }
        assertTrue(serverLog().count { it.contains("/topics?") } > before)
    }

    @Test
    fun topicGamesShowsTitleAndRowsThatOpenDetail() {
        val ghost = open(GhostActivity::class.java) { IntentUtils.startTopicGames(it, "topic-hot", "热门推荐") }.get()
        // The title passed to startTopicGames is the text the toolbar shows.
        assertEquals("热门推荐", ghost.findViewById<TextView>(R.id.toolbar_tv).text.toString())
        val list = ghost.findViewById<RecyclerView>(R.id.recycler_view)
        val adapter = list.adapter as GameListAdapter
        // Four items and no more: items holds only the topic's games, with no header or footer
        // entries.
        waitFor { adapter.items.size == 4 && !list.hasPendingAdapterUpdates() }
        assertEquals(listOf("g1", "g2", "g3", "g4"), adapter.items.map { it.id })
        // Position 1 is the second game, g2, so its name and the id its click sends can be checked
        // against the same game.
        val holder = list.findViewHolderForAdapterPosition(1) as GameItemHolder
        assertEquals("仙侠奇缘", holder.binding.name.text.toString())
        val row = holder.itemView
        val detail = started(ghost) { row.click() }
        assertEquals("intent_game_detail", detail.getStringExtra("intent_type"))
        assertEquals("g2", detail.getStringExtra("key_id"))
    }

    /**
     * Collects the view and all its descendants depth first, parent before children, so that text
     * can be searched across the whole detail layout.
     */
    private fun all(v: View): List<View> =
            listOf(v) + if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

    private fun detail(id: String): Pair<GhostActivity, FragmentGameDetailBinding> {
        val ghost = open(GhostActivity::class.java) { IntentUtils.startGameDetail(it, id) }.get()
        // getBinding returns the binding attached to the fragment's root view. view!! and the
        // final !! throw if the fragment has no view or the view has no binding.
        val binding = DataBindingUtil.getBinding<FragmentGameDetailBinding>(
                ghost.supportFragmentManager.fragments[0].view!!)!!
        return ghost to binding
    }

    @Test
    fun gameDetailShowsTheGame() {
        App.downloadEnabled = true
        val (ghost, binding) = detail("g1")
        waitFor { binding.game != null }
        // Once the game is bound, idle(500) runs the tasks posted in the next half second before
        // the view tree is read.
        idle(500)
        assertEquals("游戏详情", ghost.findViewById<TextView>(R.id.toolbar_tv).text.toString())
        val views = all(binding.root)
        // isShown is true only when the view and every ancestor are visible, so hidden sections
        // drop out of these texts.
        val shown = views.filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }
        assertTrue(shown.contains("龙城传奇"))
        // Version and size sit in one TextView, so the check looks for a string that holds both.
        assertTrue(shown.any { it.contains("1.2.0") && it.contains("2.1M") })
        assertTrue(shown.containsAll(listOf("传奇", "BT", "VIP1", "6元")))
        // servers: the header, then only future openings, soonest first
        val servers = shown.filter { it.startsWith("双线") }
        assertEquals(listOf("双线2服", "双线3服"), servers)
        // The single RecyclerView in the tree is the server list, and its 3 items are the header
        // plus the two servers. single() fails if there is none or more than one.
        assertEquals(3, views.filterIsInstance<RecyclerView>().single().adapter!!.itemCount)
        // a welfare text over 9 lines gets its arrow, which expands it
        assertEquals(View.VISIBLE, binding.containerBtWelfareArrow.visibility)
        // The ordinary welfare text is short enough that its arrow stays GONE.
        assertEquals(View.GONE, binding.containerOrdinaryWelfareArrow.visibility)
        binding.containerBtWelfareArrow.click()
        // One second gives the expansion time to finish before isExpanded is read.
        idle(1000)
        assertTrue(binding.tvBtWelfareContent.isExpanded)
        // with the download switch on the button shows; the rebate row opens its content
        assertEquals(View.VISIBLE, binding.progressContainer.visibility)
        // The button text joins the download word with the package size, the same 2.1M that the
        // info line shows.
        assertEquals("下载 2.1M", binding.progressView.text.toString())
        // The row is found by its label, and the label's parent, the row that holds it, is what
        // gets clicked.
        val rebateRow = views.first { it is TextView && it.text.toString() == "充值返利" }.parent as View
        val web = started(ghost) { rebateRow.click() }
        assertEquals("intent_webview", web.getStringExtra("intent_type"))
        // key_id carries the rebate text itself, not a URL.
        assertTrue(web.getStringExtra("key_id").contains("单日充值满100元返10%"))
    }

    @Test
    fun gameDetailChecksPackageDownloadAndNetwork() {
        App.downloadEnabled = true
        val (_, noPackage) = detail("g6")
        waitFor { noPackage.game != null }
        // g6 has no package, so the toast appears as soon as the detail loads, without a tap.
        assertEquals("游戏暂时不提供下载", lastToast())

        val (_, off) = detail("g5")
        waitFor { off.game != null }
        // For g5 the toast only appears when the download button is tapped, and its wording
        // differs from g6's.
        off.progressView.click()
        assertEquals("游戏暂不提供下载", lastToast())

        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // With no active network the next detail load fails. That screen is opened after this line
        // so it starts offline.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val (ghost, offline) = detail("g1")
        waitFor { offline.tvError.visibility == View.VISIBLE }
        val text = offline.tvError.text as Spanned
        assertEquals("点击请检查", text.toString())
        // The error text carries a ClickableSpan. Calling its onClick directly does what a tap on
        // the span would do, and it starts the Wi-Fi settings screen.
        val wifi = started(ghost) { text.getSpans(0, text.length, ClickableSpan::class.java)[0].onClick(offline.tvError) }
        assertEquals(Settings.ACTION_WIFI_SETTINGS, wifi.action)
    }
}
