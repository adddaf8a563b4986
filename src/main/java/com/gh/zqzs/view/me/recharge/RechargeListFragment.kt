/*
 * Shows the user's recharge records as a paged list and lets them narrow it to one month through a
 * picker dialog. The dialog is built in onCreate, before the view exists. It opens from a toolbar
 * menu that is added in onViewCreated. Picking a month writes a time window into the view model
 * and then calls refresh. The picker's listener uses the viewModel field set by createViewModel,
 * so it relies on that call having run before a month is picked.
 */
package com.gh.zqzs.view.me.recharge

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.view.LayoutInflater
import android.view.View

import com.gh.zqzs.R
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.arch.paging.ListAdapter
import com.gh.zqzs.common.arch.paging.ListFragment
import com.gh.zqzs.common.arch.paging.ListViewModel
import com.gh.zqzs.common.di.Injectable
import com.gh.zqzs.common.util.DisplayUtils
import com.gh.zqzs.common.util.TimeUtils
import com.gh.zqzs.common.view.GhostActivity
import com.gh.zqzs.common.view.SpacingItemDecoration
import com.gh.zqzs.data.Recharge
import com.lanrevel.monthpicker.MonthPicker

import javax.inject.Inject

class RechargeListFragment : ListFragment<Recharge, Recharge>(),
        Injectable {

    @Inject
    lateinit var factory: ViewModelProviderFactory<RechargeListViewModel>

    private lateinit var viewModel: RechargeListViewModel
    private lateinit var monthPickerDialog: AlertDialog

    /**
     * The view model is kept in a field as well as returned, so the month picker can change its
     * time bounds later.
     */
    override fun createViewModel(): ListViewModel<Recharge, Recharge> {
        viewModel = ViewModelProviders.of(this, factory).get(RechargeListViewModel::class.java)
        return viewModel
    }

    override fun createAdapter(): ListAdapter<Recharge> {
        return RechargeListAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initMonthPicker()
    }

    /**
     * Only the dialog is created here; it stays hidden until the toolbar menu opens it.
     */
    fun initMonthPicker() {
        val pickerView = LayoutInflater.from(context).inflate(R.layout.layout_month_picker, null)
        monthPickerDialog = AlertDialog.Builder(context!!)
                .setView(pickerView)
                .create()
        val monthPicker = pickerView.findViewById<MonthPicker>(R.id.month_picker)

        // Picking month 3 passes 2 to both helpers, so the window runs from that month's start to
        // the next month's start.
        monthPicker.setOnMonthSelectEventListener { year, month ->
            viewModel.startTime = TimeUtils.getMonthStartTime(year.toInt(), month.toInt() - 1)
            viewModel.endTime = TimeUtils.getNextMonthStartTime(year.toInt(), month.toInt() - 1)
            monthPickerDialog.dismiss()
            // The list reloads from the first page using the new bounds.
            refresh()
        }
    }

    /**
     * An open picker is closed on pause so it is not left showing.
     */
    override fun onPause() {
        super.onPause()
        if (monthPickerDialog.isShowing) {
            monthPickerDialog.dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title and menu are set only under a GhostActivity; in any other host there is no way
        // to open the picker.
        if (context is GhostActivity) {
            (context as GhostActivity).setToolbarTitle("充值记录")
            (context as GhostActivity).inflateMenu(R.menu.download_manager_menu, View.OnClickListener {
                monthPickerDialog.show()
            })
        }

        // The divider is half a density-independent pixel, converted to pixels for the current
        // screen.
        recyclerView.addItemDecoration(SpacingItemDecoration(
                paddingBottom = true, dividerSize = DisplayUtils.dpToPx(context, 0.5f)))
    }
}
