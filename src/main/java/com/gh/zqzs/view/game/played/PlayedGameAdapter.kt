/*
 * Renders played games as list rows. Each holder inflates item_played_game through the hosting
 * Activity's layout inflater, and bindItem sets the Game, which may be null, on that holder's
 * binding.
 */
package com.gh.zqzs.view.game.played

import android.app.Activity
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.gh.zqzs.R
import com.gh.zqzs.common.arch.paging.ListAdapter
import com.gh.zqzs.data.Game
import com.gh.zqzs.databinding.ItemPlayedGameBinding

class PlayedGameAdapter : ListAdapter<Game>() {
    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The cast requires the parent's context to be an Activity; any other context throws
        // ClassCastException.
        val binding: ItemPlayedGameBinding = DataBindingUtil.inflate((parent.context as Activity).layoutInflater, R.layout.item_played_game, parent, false)
        return PlayedGameViewHolder(binding)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, item: Game?, position: Int) {
        if (holder is PlayedGameViewHolder) {
            holder.binding.game = item
            // Applies the binding now instead of on the next frame, so the row reflects the new
            // game at once.
            holder.binding.executePendingBindings()
        }
    }

    class PlayedGameViewHolder(val binding: ItemPlayedGameBinding) : RecyclerView.ViewHolder(binding.root)
}
