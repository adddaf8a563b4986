/*
 * Tests paging, list diffing, and the binding rules of the home and detail screens on small
 * inputs. Pages is a ListViewModel that serves a fixed list two items per page and records each
 * page it is asked for, so a test can see which loads happened. settled polls the model's result
 * and status LiveData together. The other tests bind MainGameListAdapter's banner holder, convert
 * topics with MainGameListViewModel, and sort a server table with GameDetailFragment's binding
 * adapter, each checked through what it shows or returns.
 */
package com.gh.zqzs.view.game

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.asksira.loopingviewpager.LoopingViewPager
import com.gh.zqzs.R
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.paging.ListAdapter
import com.gh.zqzs.common.arch.paging.ListViewModel
import com.gh.zqzs.common.arch.paging.LoadingStatus
import com.gh.zqzs.data.Rotation
import com.gh.zqzs.data.RowData
import com.gh.zqzs.data.Topic
import com.gh.zqzs.di.AppModule
import com.gh.zqzs.dependency.DebuggableModule
import com.gh.zqzs.view.game.gamedetail.GameDetailFragment
import com.gh.zqzs.waitFor
import com.google.gson.Gson
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BrowseRulesTest {

    /** Pages of two; a page past the data is empty. */
    class Pages(application: Application, private val data: List<Int>) : ListViewModel<Int, Int>(application, 2) {
        /**
         * Every requested page number in order, including the pages asked again after a refresh.
         */
        val asked = mutableListOf<Int>()
        override fun loadPage(page: Int): Single<List<Int>> {
            asked.add(page)
            // Page numbers start at 1: for the data 1 to 4, page 2 drops two items and takes 3 and
            // 4, and page 3 drops four and is empty.
            return Single.just(data.drop((page - 1) * 2).take(2))
        }

        override fun convert(data: List<Int>) = data.toList()
    }

    /**
     * Size and status update separately, so both must match before the wait ends.
     */
    private fun Pages.settled(size: Int, status: LoadingStatus.Status) =
            waitFor { getResultLiveData().value?.size == size && loadStatus.value?.status == status }

    @Test
    fun pagingEndsOnAnEmptyOrShortPageAndRefreshStartsOver() {
        val app = RuntimeEnvironment.getApplication()
        val exact = Pages(app, listOf(1, 2, 3, 4))
        // An observer is attached so the result LiveData is active.
        exact.getResultLiveData().observeForever { }
        exact.loadInitial()
        exact.settled(2, LoadingStatus.Status.SUCCESS)
        exact.loadMore()
        exact.settled(4, LoadingStatus.Status.SUCCESS)
        // a full last page is not the end: the next, empty page is
        exact.loadMore()
        exact.settled(4, LoadingStatus.Status.REACH_THE_END)
        // Three pages were asked for: 1, 2, and the empty page 3 that marked the end.
        assertEquals(listOf(1, 2, 3), exact.asked)
        exact.refresh()
        waitFor { exact.refreshStatus.value?.status == LoadingStatus.Status.SUCCESS && exact.getResultLiveData().value == listOf(1, 2) }
        exact.loadMore()
        waitFor { exact.getResultLiveData().value == listOf(1, 2, 3, 4) }
        // Refresh started over at page 1, so the next load-more asked for page 2 again, not page
        // 4.
        assertEquals(listOf(1, 2, 3, 1, 2), exact.asked)

        val short = Pages(app, listOf(1, 2, 3))
        short.getResultLiveData().observeForever { }
        short.loadInitial()
        short.settled(2, LoadingStatus.Status.SUCCESS)
        short.loadMore()
        // A page of one item, shorter than two, ends paging without asking for page 3.
        short.settled(3, LoadingStatus.Status.REACH_THE_END)
        // past the end, a load-more asks for nothing
        short.loadMore()
        assertEquals(listOf(1, 2), short.asked)
    }

    @Test
    fun theAdapterTellsItsViewOfEveryRowWhenListsComeFast() {
        val adapter = object : ListAdapter<Int>() {
            // Never called, because no RecyclerView lays out this adapter; only the observer below
            // watches it.
            override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int) = throw UnsupportedOperationException()
            override fun bindItem(holder: RecyclerView.ViewHolder, item: Int?, position: Int) {}
        }
        // The item count the observer has been told of; it must equal itemCount at the end, or a
        // notification was lost or counted twice.
        var told = 0
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { told = adapter.itemCount }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { told += itemCount }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { told -= itemCount }
        })
        // as the home feed's banner and topics do, the second list comes before the first one's diff ends
        adapter.submitList(listOf(1, 2))
        adapter.submitList(listOf(1, 2, 3))
        waitFor { adapter.items == listOf(1, 2, 3) }
        // After the items arrive, a short sleep and a looper idle let every notification posted by
        // the diffing reach the observer.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(1, 2, 3), adapter.items)
        assertEquals(adapter.itemCount, told)
    }

    @Test
    fun theBannerKeepsItsPagesWhenReboundWithTheListItShows() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val holder = MainGameListAdapter.ViewPagerHolder(activity.layoutInflater.inflate(R.layout.item_main_viewpager, null))
        val pager = holder.view.findViewById<LoopingViewPager>(R.id.view_pager)
        holder.bindRotations(listOf(Rotation(gameId = "a"), Rotation(gameId = "b")))
        holder.bindRotations(listOf(Rotation(gameId = "c"), Rotation(gameId = "d")))
        val shown = pager.adapter
        holder.bindRotations(listOf(Rotation(gameId = "c"), Rotation(gameId = "d")))
        // Rebinding with a new list of the same rotations keeps the pager's adapter instead of
        // replacing it.
        assertSame(shown, pager.adapter)
    }

    /**
     * Builds a Topic through Gson; with no game ids the games field is null, and each id becomes a
     * game with that id as its id and name.
     */
    private fun topic(name: String, vararg games: String?): Topic = Gson().fromJson(
            "{\"_id\":\"$name\",\"name\":\"$name\",\"games\":" +
                    (if (games.isEmpty()) "null" else games.joinToString(",", "[", "]") { "{\"_id\":\"$it\",\"name\":\"$it\"}" }) + "}",
            Topic::class.java)

    @Test
    fun onlyAFirstTopicWithTwoGamesBecomesTheRecommendedPair() {
        val app = RuntimeEnvironment.getApplication()
        val appModule = AppModule()
        val model = MainGameListViewModel(app, appModule.provideApiService(appModule.provideRetrofit(
                DebuggableModule().createOkHttpClient())), AppExecutor())
        // Turns each converted row into a short tag: pair and topic rows by their topicId, game
        // rows by the game's id.
        fun rows(vararg topics: Topic) = model.convert(topics.toList()).map {
            it.recommendTopic?.let { t -> "pair:" + t.topicId } ?: it.topic?.let { t -> "topic:" + t.topicId } ?: it.game!!.id
        }
        // A leads with two games, so it becomes the pair and its games aren't listed; B gives a
        // header and its one game; C's null list and D's empty list add nothing.
        assertEquals(listOf("pair:A", "topic:B", "b1"),
                rows(topic("A", "a1", "a2"), topic("B", "b1"), topic("C"), topic("D", *arrayOf<String?>())))
        // When the first topic has one game no pair is made, and each topic gets its header
        // followed by its games.
        assertEquals(listOf("topic:A", "a1", "topic:B", "b1", "b2"),
                rows(topic("A", "a1"), topic("B", "b1", "b2")))
    }

    @Test
    fun serverTableShowsTheHeaderThenOnlyFutureOpeningsSoonestFirst() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val table = LinearLayout(activity)
        // Opening times are written as seconds since the epoch, in strings.
        val now = System.currentTimeMillis() / 1000
        val adapter = object : GameDetailFragment.GameDetailBindingAdapter {}
        adapter.bindSortedRows(table, listOf(
                RowData(key = "服务器", value = "开服时间"),
                RowData(key = "S1", value = (now - 3600).toString()),
                RowData(key = "S3", value = (now + 7200).toString()),
                RowData(key = "S2", value = (now + 3600).toString())))
        val keys = (0 until table.childCount).map {
            table.getChildAt(it).findViewById<TextView>(com.gh.zqzs.R.id.content).text.toString()
        }
        // The header stays first; S1, an hour in the past, is dropped; S2 comes before S3 because
        // it opens sooner.
        assertEquals(listOf("服务器", "S2", "S3"), keys)

        // An empty list leaves the table's three rows in place.
        adapter.bindSortedRows(table, emptyList())
        assertEquals(3, table.childCount)
    }
}
