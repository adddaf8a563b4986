/*
 * Shows saved search keywords as rows, followed by one extra "clear history" row that is always
 * last. getItemCount adds one to the list size, and getItemViewType gives the last position type
 * 2, so onCreateViewHolder inflates the clean-history layout for it and the keyword layout for
 * every other row. Clicks call back into the hosting fragment, which is cast to SearchFragment.
 * refresh swaps in a new list and redraws every row.
 */
package com.gh.zqzs.view.search

import android.app.Activity
import android.databinding.DataBindingUtil
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

import com.gh.zqzs.R
import com.gh.zqzs.databinding.ItemCleanHistoryBinding
import com.gh.zqzs.databinding.ItemSearchGameLiteOrHistoryBinding

class HistoryListAdapter(private val mFragment: Fragment,
                         private var mList: List<String>)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Any view type other than 2 gets a keyword row, and the parent context is cast to Activity to
     * get its inflater.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType != 2) {
            HistoryItemHolder(DataBindingUtil.
                    inflate((parent.context as Activity).layoutInflater,
                            R.layout.item_search_game_lite_or_history, parent, false))
        } else {
            CleanHistoryHolder(DataBindingUtil.
                    inflate((parent.context as Activity).layoutInflater,
                            R.layout.item_clean_history, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HistoryItemHolder) {
            // The keyword is read from the bound TextView when clicked, not captured by position,
            // so it matches what the row currently shows.
            holder.binding.root.setOnClickListener {
                (mFragment as SearchFragment).fillAndSearch(holder.binding.tvTitle.text.toString())
            }
            holder.binding.tvTitle.text = mList[position]
        } else if (holder is CleanHistoryHolder) {
            holder.binding.root.setOnClickListener {
                (mFragment as SearchFragment).clearHistory()
            }
        }
    }

    override fun getItemCount(): Int {
        // For example, 3 keywords give 4 rows: positions 0 to 2 are keywords and position 3 is the
        // clear row. An empty list still yields the single clear row.
        return mList.size + 1
    }

    // The last row is the "clear history" item
    override fun getItemViewType(position: Int): Int {
        return if (position == itemCount - 1) {
            2
        } else {
            1
        }
    }

    fun refresh(refreshList: List<String>) {
        mList = refreshList
        notifyDataSetChanged()
    }

    class HistoryItemHolder(val binding: ItemSearchGameLiteOrHistoryBinding)
        : RecyclerView.ViewHolder(binding.root)

    class CleanHistoryHolder(val binding: ItemCleanHistoryBinding)
        : RecyclerView.ViewHolder(binding.root)
}
