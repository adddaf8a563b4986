/*
 * A RecyclerView adapter base that shows items followed by an optional footer row in one of three
 * states: loading, network error with retry, or end reached. submitList swaps the list directly
 * when it is empty or shorter than the current one. Otherwise it computes a DiffUtil diff on the
 * io scheduler and applies it on the main thread, dropping any diff made stale by a newer
 * submission. Subclasses create and bind the item holders and may override getItemType and
 * hasFooter. The footer is always the last row and is only counted once items is non-empty.
 */
package com.gh.zqzs.common.arch.paging

import android.app.Activity
import android.databinding.DataBindingUtil
import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.gh.zqzs.R
import com.gh.zqzs.databinding.ItemFooterBinding
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

abstract class ListAdapter<T>
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * getItemViewType reserves this value: a subclass item type of 999 would be built and
         * bound as a footer.
         */
        const val TYPE_FOOTER = 999
    }

    var items: List<T> = emptyList()
    var retryCallback: RetryCallback? = null
    /**
     * Setting it rebinds only the last row, which is where the footer sits when items is
     * non-empty.
     */
    var footerStatus: FooterStatus = FooterStatus.LOADING
        set(status) {
            field = status
            if (hasFooter()) {
                notifyItemChanged(itemCount - 1)
            }
        }

    /** Counts the lists submitted, so a diff that ends after a later list came is dropped. */
    private var submitted = 0

    open fun submitList(list: List<T>) {
        // Every call counts, including empty and shorter lists, so any diff still running for an
        // earlier list is discarded when it finishes.
        val generation = ++submitted
        if (list.isEmpty()) {
            items = ArrayList()
            notifyDataSetChanged()
            return
        }
        // Shorter lists skip the diff; for example, 20 shown and 10 submitted replaces the list
        // and redraws everything.
        if (list.size < items.size) {
            items = ArrayList(list)
            notifyDataSetChanged()
            return
        }

        // Diff is computed in the background and applied on the main thread, against the list
        // shown now
        val oldItems = items
        Single.create(SingleOnSubscribe<DiffUtil.DiffResult> {
            val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {

                override fun getOldListSize(): Int {
                    return oldItems.size
                }

                override fun getNewListSize(): Int {
                    return list.size

                }

                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    // Items match only by equals, so an item whose fields changed is treated as a
                    // removal plus an insertion, never as a change.
                    return oldItems[oldItemPosition] == list[newItemPosition]
                }

                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    // areContentsTheSame is not open and uses equals too, so this returns true
                    // whenever DiffUtil reaches it after a match.
                    return areContentsTheSame(oldItems[oldItemPosition], list[newItemPosition])
                }
            })
            // Emits the single diff result; an exception inside calculateDiff goes to the error
            // consumer instead.
            it.onSuccess(result)

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    // Only the latest list is applied, so items is still the list diffed against.
                    // A copy is stored so later changes to the caller's list do not touch the
                    // adapter.
                    if (generation != submitted) return@Consumer
                    items = ArrayList(list)
                    it.dispatchUpdatesTo(this)
                    // The footer row comes with the first items; the diff counts only the items.
                    if (hasFooter() && oldItems.isEmpty()) notifyItemInserted(items.size)
                }, Consumer {
                    // On failure the adapter keeps showing its current items.
                    it.printStackTrace()
                })
    }

    open fun hasFooter(): Boolean {
        return true
    }

    /**
     * Final, so subclasses cannot give a looser content check.
     */
    fun areContentsTheSame(oldItem: T?, newItem: T?): Boolean {
        return oldItem == newItem
    }

    protected fun getItem(position: Int): T? {
        // Only valid for item positions; the footer position equals items.size and would be out of
        // range.
        return items[position]
    }

    override fun getItemCount(): Int {
        // With a footer, 10 items give 11 rows, the footer at position 10; 0 items give 0 rows and
        // no footer.
        return if (hasFooter() && items.isNotEmpty()) items.size + 1 else items.size
    }

    final override fun getItemViewType(position: Int): Int {
        // The footer test runs before getItem, which would otherwise be called with the
        // out-of-range last position.
        return if (hasFooter() && position == itemCount - 1) {
            TYPE_FOOTER
        } else {
            getItemType(getItem(position))
        }
    }

    open fun getItemType(item: T?): Int {
        return 0
    }

    abstract fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    abstract fun bindItem(holder: RecyclerView.ViewHolder, item: T?, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            TYPE_FOOTER -> {
                // The parent's context must be an Activity, or this cast throws.
                val binding: ItemFooterBinding = DataBindingUtil.inflate((parent.context as Activity)
                        .getLayoutInflater(), R.layout.item_footer, parent, false)
                return FooterHolder(binding)
            }
            else -> {
                return onCreateItemViewHolder(parent, viewType)
            }
        }
    }

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The footer is recognized by its holder class, not by position.
        if (holder is FooterHolder) {
            when (footerStatus) {
                FooterStatus.NETWORK_ERROR -> {
                    holder.binding.pgLoadingMore.visibility = View.GONE
                    holder.binding.tvFooter.text = holder.binding.root.getContext().getString(R.string.footer_img_tip_error)
                    // Holders are reused, so each state sets or clears the click listener; without
                    // that, a footer rebound as loading or end would still trigger retries.
                    holder.binding.root.setOnClickListener {
                        retryCallback?.onRetry()
                    }
                }
                FooterStatus.REACH_THE_END -> {
                    holder.binding.pgLoadingMore.visibility = View.GONE
                    holder.binding.tvFooter.text = holder.binding.root.getContext().getString(R.string.footer_img_reach_the_end)
                    holder.binding.root.setOnClickListener(null)
                }
                FooterStatus.LOADING -> {
                    holder.binding.pgLoadingMore.visibility = View.VISIBLE
                    // Cleared so a reused footer does not keep an earlier error or end message.
                    holder.binding.tvFooter.text = ""
                    holder.binding.root.setOnClickListener(null)
                }
            }
        } else {
            bindItem(holder, getItem(position), position)
        }
    }

    class FooterHolder(val binding: ItemFooterBinding) : RecyclerView.ViewHolder(binding.root)

    interface RetryCallback {

        fun onRetry()
    }

    enum class FooterStatus {
        LOADING,
        NETWORK_ERROR,
        REACH_THE_END
    }

}
