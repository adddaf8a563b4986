/*
 * Turns Recharge items into list rows: onCreateItemViewHolder inflates item_recharge through data
 * binding into a RechargeViewHolder, and bindItem later sets that binding's recharge variable.
 */
package com.gh.zqzs.view.me.recharge

import android.app.Activity
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

import com.gh.zqzs.R
import com.gh.zqzs.common.arch.paging.ListAdapter
import com.gh.zqzs.data.Recharge
import com.gh.zqzs.databinding.ItemRechargeBinding

class RechargeListAdapter : ListAdapter<Recharge>() {

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Throws ClassCastException unless the RecyclerView's context is an Activity.
        val inflater = (parent.context as Activity).layoutInflater
        // attachToRoot is false because the RecyclerView attaches rows itself; parent still
        // supplies the layout params.
        val binding = DataBindingUtil.inflate<ItemRechargeBinding>(inflater, R.layout.item_recharge, parent, false)
        return RechargeViewHolder(binding)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, item: Recharge?, position: Int) {
        // Holders of any other type are left unbound.
        if (holder !is RechargeViewHolder) return
        // A null item is passed through, leaving the row's recharge variable null.
        holder.binding.recharge = item
    }

    class RechargeViewHolder(val binding: ItemRechargeBinding) : RecyclerView.ViewHolder(binding.root)
}
