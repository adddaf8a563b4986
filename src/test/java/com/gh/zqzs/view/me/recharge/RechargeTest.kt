/*
 * Covers the recharge history screen, the MonthPicker dialog, and the month-boundary helpers in
 * TimeUtils. The first test loads a signed-in user's successful orders newest first. It then picks
 * November 2026 in the dialog and waits for the list to narrow to that month. The other two tests
 * check that a picker made in code shows a year it can advance, and that TimeUtils returns the
 * start of a month and of the next month as epoch seconds.
 */
package com.gh.zqzs.view.me.recharge

import android.app.Activity
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.widget.RadioButton
import android.widget.TextView
import com.gh.zqzs.R
import com.gh.zqzs.click
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.common.util.TimeUtils
import com.gh.zqzs.common.view.GhostActivity
import com.gh.zqzs.login
import com.gh.zqzs.open
import com.gh.zqzs.waitFor
import com.lanrevel.monthpicker.MonthPicker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RechargeTest {

    @Test
    fun historyListsSuccessfulOrdersNewestFirstAndTheMonthPickerLimitsThem() {
        login()
        val ghost = open(GhostActivity::class.java) { IntentUtils.startRechargeHistory(it) }.get()
        assertEquals("充值记录", ghost.findViewById<TextView>(R.id.toolbar_tv).text.toString())
        val adapter = ghost.findViewById<RecyclerView>(R.id.recycler_view).adapter as RechargeListAdapter
        waitFor { adapter.items.size == 5 }
        // od7 comes after od1, so the list follows time, not id.
        assertEquals(listOf("od4", "od3", "od2", "od1", "od7"), adapter.items.map { it.id })

        // the toolbar's menu opens the month picker; November 2026 limits the list to that month
        ghost.findViewById<android.support.v7.widget.Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_pick_month, 0)
        val picker = ShadowDialog.getLatestDialog().findViewById<MonthPicker>(R.id.month_picker)
        // Setting the year text selects 2026. The 200 ms idle lets the month list lay out before
        // its holders are read.
        picker.findViewById<TextView>(R.id.tv_year).text = "2026"
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val months = picker.findViewById<RecyclerView>(R.id.recyclerView)
        // Month positions start at zero, so position 10 is November.
        months.findViewHolderForAdapterPosition(10)!!.itemView.findViewById<RadioButton>(R.id.rb_select_month_name).click()
        waitFor { adapter.items.map { it.id } == listOf("od2", "od1") }
    }

    @Test
    fun aMonthPickerMadeInCodeTurnsItsYear() {
        val picker = MonthPicker(Robolectric.buildActivity(Activity::class.java).setup().get())
        val year = picker.findViewById<TextView>(R.id.tv_year)
        val now = year.text.toString().toInt()
        // addYear moves the shown year forward by one, and the same TextView is read back.
        picker.addYear()
        assertEquals((now + 1).toString(), year.text.toString())
    }

    @Test
    fun aMonthRunsFromItsFirstDayToTheNextMonthsInChinaTime() {
        // The month argument starts at zero, so 10 is November, matching the picker's position 10.
        assertEquals(1793462400L, TimeUtils.getMonthStartTime(2026, 10))
        assertEquals(1796054400L, TimeUtils.getNextMonthStartTime(2026, 10))
        // December rolls into January of the next year
        assertEquals(1798732800L, TimeUtils.getNextMonthStartTime(2026, 11))
    }
}
