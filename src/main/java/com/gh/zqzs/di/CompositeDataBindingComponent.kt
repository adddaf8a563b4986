/*
 * Supplies data binding with objects for binding-adapter methods declared as instance methods on
 * interfaces nested in GameDetailFragment, RebateFragment and RebateListAdapter. Generated binding
 * classes call the matching getter on the component they were given, and AppModule provides one
 * singleton of this class. Each getter builds a new anonymous object on every call. Every override
 * only calls super, so the bound behavior is exactly the interfaces' own method bodies.
 */
package com.gh.zqzs.di

import android.databinding.DataBindingComponent
import android.support.v7.widget.RecyclerView
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.gh.zqzs.common.download.ApkStatus
import com.gh.zqzs.common.widget.ProgressView
import com.gh.zqzs.data.Chart
import com.gh.zqzs.data.RowData
import com.gh.zqzs.view.game.gamedetail.GameDetailFragment
import com.gh.zqzs.view.game.gamedetail.GameDetailViewModel
import com.gh.zqzs.view.rebate.RebateFragment
import com.gh.zqzs.view.rebate.RebateListAdapter

//这里实现自定义的DataBindingComponent
//允许在创建DataBinding子类的时候使用CompositeDataBindingComponent
//CompositeDataBindingComponent中包含很多DataBindingComponent
//为DataBindingComponent综合体

class CompositeDataBindingComponent : DataBindingComponent {
    /**
     * The super calls compile only because each interface method has a body, so binding logic for
     * the game detail screen is changed in GameDetailFragment.GameDetailBindingAdapter, not here.
     */
    override fun getGameDetailBindingAdapter(): GameDetailFragment.GameDetailBindingAdapter {
        return object : GameDetailFragment.GameDetailBindingAdapter {
            override fun bindSortedRows(linearLayout: LinearLayout, rows: List<RowData>?) {
                super.bindSortedRows(linearLayout, rows)
            }

            /**
             * Only the view model is non-null here; status, name and download state may arrive
             * null from the binding expression.
             */
            override fun bindProgressView(progressView: ProgressView, status: ApkStatus?, name: String?, downloadState: String?, viewModel: GameDetailViewModel) {
                super.bindProgressView(progressView, status, name, downloadState, viewModel)
            }

            override fun bindRows(linearLayout: LinearLayout, rows: List<RowData>?) {
                super.bindRows(linearLayout, rows)
            }

            override fun bindTextVisibility(linearLayout: LinearLayout, text: String?) {
                super.bindTextVisibility(linearLayout, text)
            }

            override fun bindChartVisibility(linearLayout: LinearLayout, chart: Chart?) {
                super.bindChartVisibility(linearLayout, chart)
            }

            override fun bindScreenshots(recyclerView: RecyclerView, screenshots: List<String>?) {
                super.bindScreenshots(recyclerView, screenshots)
            }
        }
    }

    override fun getRebateBindingAdapter(): RebateFragment.RebateBindingAdapter {
        return object : RebateFragment.RebateBindingAdapter {
            /**
             * Unlike the game detail adapters, rebateType and amount are non-null, so the layout
             * expressions must always supply values.
             */
            override fun bindRebateAmount(textView: TextView, rebateType: String, amount: Long) {
                super.bindRebateAmount(textView, rebateType, amount)
            }
        }
    }

    /**
     * The getter name mirrors the nested interface name, as the generated DataBindingComponent
     * expects, so renaming the interface changes the getter that must be overridden.
     */
    override fun getItemRebateBindAdapter(): RebateListAdapter.ItemRebateBindAdapter {
        return object : RebateListAdapter.ItemRebateBindAdapter {
            override fun bindDateRange(textView: TextView, dataType: String, time: Long, startTime: Long, endTime: Long) {
                super.bindDateRange(textView, dataType, time, startTime, endTime)
            }

            override fun bindTypeLabel(textView: TextView, rebateType: String) {
                super.bindTypeLabel(textView, rebateType)
            }

            override fun bindButtonStatus(button: Button, status: String) {
                super.bindButtonStatus(button, status)
            }
        }
    }

}
