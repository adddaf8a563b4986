/*
 * Builds and binds game rows for a paged list. The fragment and view model it is given are handed
 * to each row's download listener.
 */
package com.gh.zqzs.view.game

import android.app.Activity
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

import com.gh.zqzs.R
import com.gh.zqzs.common.arch.paging.ListAdapter
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.data.Game
import com.gh.zqzs.databinding.ItemGameBinding

class GameListAdapter(private val mFragment: GameListFragment,
                      private val mViewModel: GameListViewModel) : ListAdapter<Game>() {

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        // The cast requires the parent's context to be an Activity; any other context throws
        // ClassCastException.
        val binding = DataBindingUtil.inflate<ItemGameBinding>((context as Activity).layoutInflater,
                R.layout.item_game, parent, false)
        return GameItemHolder(binding)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, item: Game?, position: Int) {
        // A null item leaves the holder unbound.
        item ?: return
        if(holder is GameItemHolder) {
            holder.binding.apply {
                game = item
                // The click opens the detail screen for this item's id, captured when the row is
                // bound.
                root.setOnClickListener {
                    IntentUtils.startGameDetail(holder.binding.root.context, item.id)
                }
                // Applies the new game value right away, so a recycled row doesn't briefly show
                // the previous game.
                executePendingBindings()
            }
            holder.bindDownloadListener(mFragment, item, mViewModel.apkController)
        }
    }
}
