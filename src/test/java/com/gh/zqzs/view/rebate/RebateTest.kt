/*
 * Exercises rebates: the rebate tab in MainActivity for guests and signed-in users, the history
 * with its sort toggle and customer-service link, applying through the form, the form's submit
 * rule, and leaving right after a submit. The tests share the server's rebate data, so a rebate
 * one test submits (rb1) moves from the list to the history for the others. That is why some
 * checks accept either state. adapterOf finds the RebateListAdapter that both the list and the
 * history screens use. idle lets 200 ms of posted work run before a row holder is read.
 */
package com.gh.zqzs.view.rebate

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.gh.zqzs.App
import com.gh.zqzs.R
import com.gh.zqzs.click
import com.gh.zqzs.common.user.UserManager
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.common.view.GhostActivity
import com.gh.zqzs.data.Rebate
import com.gh.zqzs.login
import com.gh.zqzs.open
import com.gh.zqzs.view.MainActivity
import com.gh.zqzs.view.me.leave
import com.gh.zqzs.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RebateTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    private fun adapterOf(activity: Activity) =
            activity.findViewById<RecyclerView>(R.id.recycler_view).adapter as RebateListAdapter

    @Test
    fun rebateTabListsTheUsersRebatesOrAsksToLogIn() {
        App.rebateEnabled = true
        UserManager.logout()
        // As a guest, the tab shows an error button that asks the user to log in and starts the
        // login screen.
        val guest = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // fragments[1] is the rebate tab, and its view exists once setup() returns.
        val guestList = guest.supportFragmentManager.fragments[1] as RebateListFragment
        val errorBtn = guestList.view!!.findViewById<TextView>(R.id.error_btn)
        // isShown turns true only after the failed load has made the error view and its parents
        // visible.
        waitFor { errorBtn.isShown }
        assertEquals("请登录", errorBtn.text.toString())
        errorBtn.click()
        assertEquals("intent_login", shadowOf(guest).nextStartedActivity.getStringExtra("intent_type"))

        login()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = main.supportFragmentManager.fragments[1] as RebateListFragment
        val adapter = list.getListAdapter() as RebateListAdapter
        waitFor { adapter.items.isNotEmpty() }
        // the user's rebates not yet submitted (another test may have submitted rb1), newest first
        assertTrue(adapter.items.map { it.id }.let { it == listOf("rb1", "rb2") || it == listOf("rb2") })
        assertEquals(getString(R.string.rebate_title), list.view!!.findViewById<TextView>(R.id.toolbar_tv).text.toString())
        idle()
        val row = list.getRecyclerView().findViewHolderForAdapterPosition(0) as RebateListAdapter.RebateViewHolder
        row.binding.rebateContainer.click()
        // A row tap opens that rebate's game and passes its gameId as key_id.
        assertEquals(adapter.items[0].gameId, shadowOf(main).nextStartedActivity.getStringExtra("key_id"))
    }

    private fun getString(id: Int) = org.robolectric.RuntimeEnvironment.getApplication().getString(id)

    @Test
    fun historyListsSubmittedRebatesAndTogglesTheSort() {
        login()
        val history = open(GhostActivity::class.java) { IntentUtils.startRebateHistory(it) }.get()
        val adapter = adapterOf(history)
        // rb3 and rb4, and rb1 if another test submitted it: by date, then by submit time
        fun ids() = adapter.items.map { it.id }.filter { it != "rb1" }
        waitFor { ids() == listOf("rb4", "rb3") }
        // The whole list, rb1 included, must already be in descending dateTime order.
        assertEquals(adapter.items.sortedByDescending { it.dateTime }, adapter.items)
        assertEquals(getString(R.string.rebate_history), history.findViewById<TextView>(R.id.toolbar_tv).text.toString())
        // customer service: the QQ chat when a QQ app is installed
        val qq = android.content.pm.PackageInfo().apply { packageName = "com.tencent.mobileqq" }
        // Installing a package under that name makes the app see the chat app as present, so the
        // service icon starts the chat URI checked next.
        shadowOf(history.packageManager).installPackage(qq)
        history.findViewById<View>(R.id.kefu_iv).click()
        assertEquals("mqqwpa://im/chat?chat_type=crm&uin=800180060&version=1&src_type=web",
                shadowOf(history).nextStartedActivity.dataString)
        // the sort text names the order on screen
        val sort = history.getToolbarRightTv()
        // Each click flips both the order and the label, and two clicks return to the start.
        assertEquals("按申请时间排", sort.text.toString())
        sort.click()
        waitFor { ids() == listOf("rb3", "rb4") }
        // After one toggle, the list is ordered by submitTime, descending.
        assertEquals(adapter.items.sortedByDescending { it.submitTime }, adapter.items)
        assertEquals("按提交日期排", sort.text.toString())
        sort.click()
        waitFor { ids() == listOf("rb4", "rb3") }
        assertEquals("按申请时间排", sort.text.toString())
    }

    @Test
    fun applyingSubmitsTheFormAndTheListShowsItSubmitted() {
        login()
        val list = open(GhostActivity::class.java) { IntentUtils.startRebateList(it) }.get()
        val adapter = adapterOf(list)
        waitFor { adapter.items.isNotEmpty() }
        idle()
        val row = list.findViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(0) as RebateListAdapter.RebateViewHolder
        val rebate = row.binding.rebate!!
        row.binding.btnOrderRebate.click()
        // The apply button starts the form for a result. nextStartedActivityForResult keeps the
        // intent that is needed to hand the result back.
        val apply = shadowOf(list).nextStartedActivityForResult
        assertEquals("intent_rebate", apply.intent.getStringExtra("intent_type"))
        // The form is built from that same intent, which carries intent_type intent_rebate and the
        // rebate.
        val form = Robolectric.buildActivity(GhostActivity::class.java, apply.intent).setup().get()
        val binding = (form.supportFragmentManager.fragments[0] as RebateFragment).binding
        binding.etServer.setText("双线1服")
        binding.etNickname.setText("剑圣")
        binding.etContact.setText("13800138000")
        binding.etId.setText("9527")
        // Server, nickname and contact are enough to enable submit, and etId is filled only so it
        // gets sent.
        assertTrue(binding.btnSummit.isEnabled)
        binding.btnSummit.click()
        waitFor { form.isFinishing }
        // After a successful submit, the form finishes with result code 1.
        assertEquals(1, shadowOf(form).resultCode)

        // the result reloads the list: the rebate has moved to the submitted ones
        shadowOf(list).receiveResult(apply.intent, 1, Intent())
        waitFor { adapter.items.none { it.id == rebate.id } }
        val history = open(GhostActivity::class.java) { IntentUtils.startRebateHistory(it) }.get()
        waitFor { adapterOf(history).items.any { it.id == rebate.id } }
        val submitted: Rebate = adapterOf(history).items.first { it.id == rebate.id }
        // The history entry carries the role name and game user id typed into the form, and a
        // non-zero submitTime.
        assertEquals("剑圣", submitted.roleName)
        assertEquals("9527", submitted.gameUserId)
        assertFalse(submitted.submitTime == 0L)
    }

    @Test
    fun submitIsEnabledOnlyWithServerRoleAndContactFilled() {
        // A Rebate built in the test and passed as key_data opens the form without loading the
        // list first.
        val rebate = Rebate(id = "rb2", gameId = "g2", game = "仙侠奇缘")
        val form = Robolectric.buildActivity(GhostActivity::class.java, Intent()
                .putExtra("intent_type", "intent_rebate").putExtra("key_data", rebate)).setup().get()
        val binding = (form.supportFragmentManager.fragments[0] as RebateFragment).binding
        // Contact is set empty explicitly so that the check does not depend on any starting text.
        // With it empty, submit stays off even though the other two fields are filled.
        binding.etContact.setText("")
        binding.etServer.setText("S1")
        binding.etNickname.setText("剑圣")
        assertFalse(binding.btnSummit.isEnabled)
        binding.etContact.setText("13800138000")
        assertTrue(binding.btnSummit.isEnabled)
        // Emptying any one of the three fields turns submit off again, so the rule is checked on
        // every edit.
        binding.etServer.setText("")
        assertFalse(binding.btnSummit.isEnabled)
    }

    @Test
    fun leavingRightAfterASubmitLeavesNoTimerBehind() {
        val screen = Robolectric.buildActivity(GhostActivity::class.java, Intent()
                .putExtra("intent_type", "intent_rebate").putExtra("key_data", Rebate(id = "rb2", gameId = "g2"))).setup()
        val binding = (screen.get().supportFragmentManager.fragments[0] as RebateFragment).binding
        binding.etServer.setText("S1")
        binding.etNickname.setText("剑圣")
        binding.etContact.setText("13800138000")
        // The submit is sent and the screen is left at once. The test passes if nothing fails
        // while leave() lets time run after the destroy.
        binding.btnSummit.performClick()
        screen.leave()
    }
}
