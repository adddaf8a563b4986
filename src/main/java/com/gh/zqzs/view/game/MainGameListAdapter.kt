/*
 * Turns MainGameListItemData rows into four kinds of list row: a looping banner pager, a
 * recommended topic that shows two games at a time, a topic entry and a game entry. getItemType
 * picks the kind from which field of the item is set. onCreateItemViewHolder inflates the matching
 * holder, and bindItem fills it by checking the holder's class. The pager holder is kept in a
 * field so that pauseAutoScroll and resumeAutoScroll, called from the hosting fragment, can reach
 * it. ViewPagerHolder caches the last rotation list and rebuilds the pager and its dot indicator
 * only when the game ids change.
 */
package com.gh.zqzs.view.game

import android.app.Activity
import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import com.asksira.loopingviewpager.LoopingPagerAdapter
import com.asksira.loopingviewpager.LoopingViewPager
import com.gh.zqzs.R
import com.gh.zqzs.common.arch.paging.ListAdapter
import com.gh.zqzs.common.util.DisplayUtils
import com.gh.zqzs.common.util.ImageHelper
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.data.Rotation
import com.gh.zqzs.data.Topic
import com.gh.zqzs.databinding.ItemGameBinding
import com.gh.zqzs.databinding.ItemRecomendTopicBinding
import com.gh.zqzs.databinding.ItemTopicBinding

/**
 * Row types come from which field of MainGameListItemData is set. See getItemType for the
 * precedence.
 */
class MainGameListAdapter(private val mFragment: Fragment, private val mViewModel: MainGameListViewModel) : ListAdapter<MainGameListItemData>() {

    /**
     * View type ids returned by getItemType and switched on in onCreateItemViewHolder, so a new
     * type must be added in both places.
     */
    companion object {
        private const val ITEM_VIEW = 1
        private const val ITEM_PAGER = 2
        private const val ITEM_TOPIC = 3
        private const val ITEM_RECOMMENDED_TOPIC = 4
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        when (viewType) {
            ITEM_PAGER -> {
                val view = (parent.context as Activity).layoutInflater.inflate(R.layout.item_main_viewpager, parent, false)
                // Keeps the latest pager holder for the auto-scroll controls; if more than one
                // pager holder is ever created, only the last one is reachable.
                mViewPagerHolder = ViewPagerHolder(view)
                return mViewPagerHolder
            }
            ITEM_VIEW -> {
                val binding = DataBindingUtil.inflate<ItemGameBinding>((parent.context as Activity).layoutInflater, R.layout.item_game, parent, false)
                holder = GameItemHolder(binding)
            }
            ITEM_TOPIC -> {
                val topicBinding = DataBindingUtil.inflate<ItemTopicBinding>((parent.context as Activity).layoutInflater, R.layout.item_topic, parent, false)
                holder = TopicHolder(topicBinding)
            }
            ITEM_RECOMMENDED_TOPIC -> {
                val topicBinding = DataBindingUtil.inflate<ItemRecomendTopicBinding>((parent.context as Activity).layoutInflater, R.layout.item_recomend_topic, parent, false)
                holder = RecommendTopicHolder(topicBinding)
            }
            else -> {
                val binding = DataBindingUtil.inflate<ItemGameBinding>((parent.context as Activity).layoutInflater, R.layout.item_game, parent, false)
                holder = GameItemHolder(binding)
            }
        }
        return holder
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, item: MainGameListItemData?, position: Int) {
        // Null items are left unbound, even though getItemType maps them to a game row.
        item ?: return
        if (holder is GameItemHolder) {
            holder.binding.game = item.game
            holder.binding.root.setOnClickListener {
                IntentUtils.startGameDetail(holder.binding.root.context, item.game?.id)
            }
            // Stores the game on the download button under the R.string.app_name tag key, so code
            // holding only the button can find its game.
            holder.binding.btnDownload.setTag(R.string.app_name, item.game)
            // Applies the data binding now rather than on the next frame, before the download
            // listener is attached.
            holder.binding.executePendingBindings()
            holder.bindDownloadListener(mFragment, item.game!!, mViewModel.apkController)

        } else if (holder is RecommendTopicHolder) {
            // The topic is set on the binding before the null checks, so a topic without a games
            // list still shows its own fields but no games.
            holder.binding.topic = item.recommendTopic
            val topic = item.recommendTopic ?: return
            val gameSize = topic.games?.size ?: return

            // With fewer than four games the switch button is hidden and only the first pair is
            // shown; from four up, each tap moves to the next pair.
            if (gameSize < 4) {
                holder.bindTopic(topic)
                holder.binding.tvSwitch.visibility = View.GONE
            } else {
                holder.bindTopic(topic)
                holder.binding.tvSwitch.visibility = View.VISIBLE
                holder.binding.tvSwitch.setOnClickListener {
                    holder.showNextGames(topic)
                }
            }
        } else if (holder is TopicHolder) {
            holder.binding.topic = item.topic
            holder.binding.root.setOnClickListener {
                IntentUtils.startTopicGames(holder.binding.root.context,
                        item.topic?.topicId, item.topic?.topicName)
            }

        } else if (holder is ViewPagerHolder) {
            // bindRotations itself decides whether the pager must be rebuilt, so rebinding the
            // same list keeps the current pages.
            holder.bindRotations(item.rotationList)
        }
    }

    /**
     * Precedence: a non-null rotationList wins, then recommendTopic, then topic only when game is
     * null; everything else, including a null item, is a game row. For example, an item with both
     * game and topic set becomes ITEM_VIEW.
     */
    override fun getItemType(item: MainGameListItemData?): Int {
        return item?.rotationList?.let { ITEM_PAGER } ?: if (item?.recommendTopic != null) {
            ITEM_RECOMMENDED_TOPIC
        } else if (item?.game == null && item?.topic != null) {
            ITEM_TOPIC
        } else {
            ITEM_VIEW
        }
    }

    fun pauseAutoScroll() {
        // Before any pager row is created the field is unset, so the call is skipped instead of
        // throwing.
        if (::mViewPagerHolder.isInitialized) {
            mViewPagerHolder.pauseAutoScroll()
        }
    }

    fun resumeAutoScroll() {
        if (::mViewPagerHolder.isInitialized) {
            mViewPagerHolder.resumeAutoScroll()
        }
    }

    /**
     * Set in onCreateItemViewHolder whenever a pager row is created.
     */
    private lateinit var mViewPagerHolder: ViewPagerHolder

    class ViewPagerHolder(val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Copy of the last bound rotations, used by isDataChanged to compare game ids.
         */
        private var rotationList: ArrayList<Rotation> = ArrayList()
        private val mDotList: ArrayList<ImageView> = ArrayList()
        private val adapter: ViewPagerAdapter = ViewPagerAdapter(view.context, rotationList, true)
        private val mLoopViewPager = view.findViewById<LoopingViewPager>(R.id.view_pager)
        private val indicatorLayout = view.findViewById<LinearLayout>(R.id.indicator_layout)

        init {
            // Keeps the indicator dots in step with the pager's current page.
            mLoopViewPager.setIndicatorPageChangeListener(object : LoopingViewPager.IndicatorPageChangeListener {
                override fun onIndicatorProgress(selectingPosition: Int, progress: Float) {

                }

                // Resets every dot to normal, then marks the new position as selected. The index
                // comes from the pager and must fall within mDotList, which holds one dot per
                // rotation.
                override fun onIndicatorPageChange(newIndicatorPosition: Int) {
                    if (mDotList.size != 0) {
                        for (index in 0..(mDotList.size - 1)) {
                            mDotList[index].background = view.context.resources.getDrawable(R.drawable.viewpager_dot_normal)
                        }
                        mDotList[newIndicatorPosition].background = view.context.resources.getDrawable(R.drawable.viewpager_dot_selected)
                    }
                }
            })
        }

        fun bindRotations(rotations: List<Rotation>?) {
            // When the list has changed, the pager gets a fresh ViewPagerAdapter over a copy of
            // the rotations. The indicator is rebuilt with one dot per rotation, with the first
            // dot shown as selected.
            if (isDataChanged(rotations)) {
                adapter.setItemList(ArrayList(rotations!!))
                mDotList.clear()
                mLoopViewPager.adapter = ViewPagerAdapter(view.context, ArrayList<Rotation>(rotations), true)
                indicatorLayout.removeAllViews()
                for (index in 0..(rotations!!.size - 1)) {
                    val dot = ImageView(view.context)
                    // Each dot is a 6dp square with a 10dp gap on its right.
                    val params = LinearLayout.LayoutParams(DisplayUtils.dpToPx(view.context, 6.0f),
                            DisplayUtils.dpToPx(view.context, 6.0f))
                    params.rightMargin = DisplayUtils.dpToPx(view.context, 10.0f)
                    dot.layoutParams = params
                    if (index == 0) {
                        dot.background = view.context.resources.getDrawable(R.drawable.viewpager_dot_selected)
                    } else {
                        dot.background = view.context.resources.getDrawable(R.drawable.viewpager_dot_normal)
                    }
                    mDotList.add(dot)
                    indicatorLayout.addView(dot)
                }
                adapter.notifyDataSetChanged()
            } else if (rotations != null && rotations.isNotEmpty()) {
                mLoopViewPager.offscreenPageLimit = rotations.size
            }
        }

        private fun isDataChanged(newList: List<Rotation>?): Boolean {
            // An empty list counts as unchanged, so the pager keeps its previous pages.
            if (newList != null && newList.size == 0) return false
            // At equal size, gameIds are compared in order. Any change replaces the cached
            // rotationList, so the next rebind with the same list keeps the pager.
            if (newList != null && newList.size == rotationList.size) {
                // Example: a cached A,B,C and a new A,B,D differ at index 2, so the result is
                // true; a new A,B differs in size and takes the else branch.
                newList.forEachIndexed { index, rotation ->
                    if (rotation.gameId != rotationList[index].gameId) {
                        rotationList = ArrayList(newList)
                        return true
                    }
                }
                return false
            } else {
                rotationList = ArrayList(newList!!)
                return true
            }
        }

        fun pauseAutoScroll() {
            mLoopViewPager.pause()
        }

        fun resumeAutoScroll() {
            mLoopViewPager.resume()
        }
    }

    class ViewPagerAdapter(private val mContext: Context, private val mDataList: ArrayList<Rotation>, isInfinite: Boolean)
        : LoopingPagerAdapter<Rotation>(mContext, mDataList, isInfinite) {

        /**
         * The view is inflated without a parent, so layout params on the root of item_banner are
         * not applied.
         */
        override fun inflateView(viewType: Int, viewGroup: ViewGroup, listPosition: Int): View {
            return (mContext as Activity).layoutInflater.inflate(R.layout.item_banner, null)
        }

        /**
         * listPosition indexes mDataList directly, and an empty list leaves the view untouched.
         * Tapping a banner opens its game's detail page.
         */
        override fun bindView(view: View?, listPosition: Int, viewType: Int) {
            if (mDataList.size != 0) {
                val imageView = view!!.findViewById<ImageView>(R.id.main_image_view)
                imageView.setOnClickListener { IntentUtils.startGameDetail(imageView.context, mDataList[listPosition].gameId) }
                ImageHelper.load(imageView.context, mDataList[listPosition].icon, imageView)
            }
        }

    }

    class TopicHolder(val binding: ItemTopicBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Shows two games of a topic side by side and cycles through them in pairs.
     */
    class RecommendTopicHolder(val binding: ItemRecomendTopicBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Offset of the left game, which grows by 2 with each showNextGames. Nothing here resets
         * it, so it carries over to whatever topic is bound to this holder next.
         */
        private var position = 0
        fun bindTopic(recommendTopic: Topic) {
            // Indices wrap by modulo: with 5 games, offsets 0, 2 and 4 show the pairs (0,1), (2,3)
            // and (4,0).
            val size = recommendTopic.games?.size!!
            val game = recommendTopic.games[position % size]
            val topicGame = recommendTopic.games[(position + 1) % size]

            binding.game = game
            binding.leftContainer.setOnClickListener {
                IntentUtils.startGameDetail(binding.root.context, game.id)
            }

            binding.topicGame = topicGame
            binding.rightContainer.setOnClickListener {
                IntentUtils.startGameDetail(binding.root.context, topicGame.id)
            }
        }

        fun showNextGames(recommendTopic: Topic) {
            position += 2
            bindTopic(recommendTopic)
        }
    }

}
