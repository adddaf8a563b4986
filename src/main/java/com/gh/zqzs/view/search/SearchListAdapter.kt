/*
 * Shows search results as two row kinds: a full row with a download button for normalGame entries,
 * and a compact row with the keyword highlighted in its title for liteGame entries. getItemType
 * chooses the type, onCreateItemViewHolder inflates the matching binding and bindItem fills it.
 * Tapping either kind first records the game name in the search history, then opens the game
 * detail screen.
 */
package com.gh.zqzs.view.search

import android.app.Activity
import android.databinding.DataBindingUtil
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.view.View
import android.view.ViewGroup
import com.gh.zqzs.R
import com.gh.zqzs.common.arch.paging.ListAdapter
import com.gh.zqzs.common.download.DownloadButtonHelper
import com.gh.zqzs.common.listener.AutoUnregisteredListener
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.databinding.ItemSearchGameLiteOrHistoryBinding
import com.gh.zqzs.databinding.ItemSearchGameNormalBinding

class SearchListAdapter(private var mFragment: Fragment, private var mViewModel: SearchViewModel)
    : ListAdapter<SearchListItemData>() {

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only type 1 gets the normal layout; type 2, and whatever super.getItemType returns,
        // falls through to the lite layout.
        return if (viewType != 1) {
            val binding = DataBindingUtil.inflate<ItemSearchGameLiteOrHistoryBinding>((parent.context
                    as Activity).layoutInflater, R.layout.item_search_game_lite_or_history, parent, false)
            LiteGameItemHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<ItemSearchGameNormalBinding>((parent.context
                    as Activity).layoutInflater, R.layout.item_search_game_normal, parent, false)
            NormalGameItemHolder(binding)
        }
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, item: SearchListItemData?, position: Int) {
        // A null item is skipped, so the holder keeps whatever it showed before.
        item ?: return
        when (holder) {
            is NormalGameItemHolder -> {
                holder.binding.root.setOnClickListener {
                    mViewModel.saveSearchHistory(item.normalGame!!.name)
                    IntentUtils.startGameDetail(holder.binding.root.context, item.normalGame?.id)
                }
                holder.binding.game = item.normalGame
                // Links the download button, driven by the view model's apkController, to this
                // game's id and package name, passing an empty name when the game has no apk.
                AutoUnregisteredListener(mFragment, item.normalGame?.id, if (item.normalGame?.apk == null) ""
                        else item.normalGame?.apk?.packageName, DownloadButtonHelper(holder.binding.btnDownload,
                        mViewModel.apkController, item.normalGame!!))
            }
            is LiteGameItemHolder -> {
                // Shows the divider only at adapter position 3, where the first lite row sits when
                // convert makes the first three results normal rows.
                if (position == 3) {
                    holder.binding.divider.visibility = View.VISIBLE
                } else {
                    holder.binding.divider.visibility = View.GONE
                }
                holder.binding.root.setOnClickListener {
                    mViewModel.saveSearchHistory(item.liteGame!!.name)
                    IntentUtils.startGameDetail(holder.binding.root.context, item.liteGame?.id)
                }
                holder.binding.game = item.liteGame
                // Wraps each keyword match in a red font tag before Html.fromHtml; the name
                // "abcab" with keyword "ab" gets two red "ab" around a plain "c".
                val key = item.liteGame?.name?.replace(item.keyword!!, "<font color=\"#ff3333\">${item.keyword}</font>")
                val span = Html.fromHtml(key)
                holder.binding.tvTitle.text = span
            }
        }
    }

    override fun getItemType(item: SearchListItemData?): Int {
        return if (item?.normalGame != null) {
            1
        } else if (item?.liteGame != null) {
            2
        } else {
            super.getItemType(item)
        }
    }

    class NormalGameItemHolder(val binding: ItemSearchGameNormalBinding) : RecyclerView.ViewHolder(binding.root)

    class LiteGameItemHolder(val binding: ItemSearchGameLiteOrHistoryBinding) : RecyclerView.ViewHolder(binding.root)

}
