/*
 * Binds Rebate items into a paged list whose rows work in one of two modes, chosen by
 * showExceptionStatus. In status mode the apply button is hidden, and each item's exception value
 * decides between the submit-status row and the no-pass mark with its reason row. In the other
 * mode the date and status rows are hidden, and the apply button opens the rebate form for a
 * result through the owning fragment. A tap on a row's container opens the game detail. The nested
 * interface formats the type label, the date range and the button state.
 */
package com.gh.zqzs.view.rebate

import android.app.Activity
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.gh.zqzs.R
import com.gh.zqzs.common.arch.paging.ListAdapter
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.common.util.TimeUtils
import com.gh.zqzs.data.Rebate
import com.gh.zqzs.databinding.ItemRebateBinding
import com.gh.zqzs.di.CompositeDataBindingComponent

class RebateListAdapter(private val showExceptionStatus: Boolean, val fragment: RebateListFragment) : ListAdapter<Rebate>() {

    private val dataBindingComponent = CompositeDataBindingComponent()

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = (parent.context as Activity).layoutInflater
        val binding = DataBindingUtil.inflate<ItemRebateBinding>(layoutInflater, R.layout.item_rebate, parent, false, dataBindingComponent)
        return RebateViewHolder(binding)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, item: Rebate?, position: Int) {
        // Null items leave the holder as it was.
        item ?: return
        if (holder is RebateViewHolder) {
            holder.binding.rebate = item
            if (showExceptionStatus) {
                holder.binding.btnOrderRebate.visibility = View.GONE
                // Only the exact value "no" counts as no exception. Any other value, null
                // included, shows the no-pass mark and the reason row and hides the status row.
                holder.binding.ivNoPass.visibility = if ("no" == item.exception) View.GONE else View.VISIBLE
                holder.binding.rlSubmitStatus.visibility = if ("no" == item.exception) View.VISIBLE else View.GONE
                holder.binding.rlExceptionReason.visibility = if ("no" != item.exception) View.VISIBLE else View.GONE
            } else {
                holder.binding.rlSubmitDate.visibility = View.GONE
                holder.binding.rlSubmitStatus.visibility = View.GONE
                holder.binding.rlExceptionReason.visibility = View.GONE
                holder.binding.btnOrderRebate.setOnClickListener {
                   // The fragment is passed so the form's result comes back to RebateListFragment.
                   IntentUtils.startRebateForResult(fragment, item)
                }
            }
            holder.binding.rebateContainer.setOnClickListener {
                IntentUtils.startGameDetail(fragment.context, item.gameId)
            }
        }
    }

    class RebateViewHolder(val binding: ItemRebateBinding) : RecyclerView.ViewHolder(binding.root)

    interface ItemRebateBindAdapter {
        fun bindTypeLabel(textView: TextView, rebateType: String) {
            // "activity" gets the festival label, and every other type, unknown ones included,
            // gets the daily label.
            if ("activity" == rebateType) {
                textView.text = "节日返利"
            } else {
                textView.text = "日常返利"
            }
        }

        fun bindDateRange(textView: TextView, dataType: String, time: Long, startTime: Long, endTime: Long) {
            // "activity" items show their startTime to endTime range. Other items show only time,
            // and their start and end values are ignored.
            textView.text = if ("activity" == dataType) {
                "${TimeUtils.formatDate(startTime)} - ${TimeUtils.formatDate(endTime)}"
            } else {
                TimeUtils.formatDate(time)
            }
        }

        fun bindButtonStatus(button: Button, status: String) {
            val text: String
            // Both branches set isEnabled, so a recycled button never keeps the state of an
            // earlier item. "submitted" disables it with the applied text, and any other status
            // enables it.
            if ("submitted" == status) {
                text = "已申请"
                button.isEnabled = false
            } else {
                text = "申请返利"
                button.isEnabled = true
            }
            button.text = text
        }
    }
}
