/*
 * Shows a list of screenshot URL strings in a RecyclerView. onCreateViewHolder inflates an
 * item_screenshot data-binding layout for each holder, and onBindViewHolder gives that binding's
 * screenshotUrl variable the string at the bound position.
 */
package com.gh.zqzs.view.game.gamedetail

import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.gh.zqzs.R
import com.gh.zqzs.databinding.ItemScreenshotBinding

class GameDetailScreenshotAdapter(private val mData: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemScreenshotBinding>(LayoutInflater.from(parent.context), R.layout.item_screenshot, parent, false)
        return ScreenshotItemHolder(binding)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only ScreenshotItemHolder is created here, so this check always passes; it narrows the
        // holder type so that its binding can be reached.
        if (holder is ScreenshotItemHolder) {
            holder.binding.screenshotUrl = mData[position]
        }
    }

    class ScreenshotItemHolder(val binding: ItemScreenshotBinding) : RecyclerView.ViewHolder(binding.root)
}
