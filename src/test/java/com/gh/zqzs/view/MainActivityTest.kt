/*
 * Tests MainActivity's bottom tabs and how it picks a page, with the rebate switch on or off.
 * start sets App.rebateEnabled before the activity is built and logs out first, so the number of
 * pages and the me tab's behaviour are known. Pages are indexed 0 for game, 1 for rebate and 2 for
 * me when rebate is on; with rebate off, me moves to index 1.
 */
package com.gh.zqzs.view

import android.content.Intent
import android.view.View
import com.gh.zqzs.App
import com.gh.zqzs.R
import com.gh.zqzs.click
import com.gh.zqzs.common.user.UserManager
import com.gh.zqzs.common.view.GhostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private fun start(rebateOn: Boolean): MainActivity {
        App.rebateEnabled = rebateOn
        UserManager.logout()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun tap(activity: MainActivity, id: Int) {
        activity.findViewById<View>(id).click()
    }

    @Test
    fun rebateOnShowsThreeTabsAndATapChangesPage() {
        val main = start(true)
        // Three pages with rebate on, and the rebate tab is shown.
        assertEquals(3, main.viewPager.adapter!!.count)
        assertEquals(View.VISIBLE, main.checkableRebate.visibility)
        assertEquals(0, main.viewPager.currentItem)
        tap(main, R.id.checkable_rebate)
        assertEquals(1, main.viewPager.currentItem)
        tap(main, R.id.checkable_game)
        assertEquals(0, main.viewPager.currentItem)
    }

    @Test
    fun rebateOffShowsGameAndMeOnly() {
        val main = start(false)
        // With rebate off there are two pages and the rebate tab is gone.
        assertEquals(2, main.viewPager.adapter!!.count)
        assertEquals(View.GONE, main.checkableRebate.visibility)
    }

    @Test
    fun meWhileLoggedOutOpensLogin() {
        val main = start(true)
        tap(main, R.id.checkable_me)
        // While logged out, the me tab starts GhostActivity with the login type and the pager
        // stays on page 0.
        val started = shadowOf(main).nextStartedActivity
        assertEquals(GhostActivity::class.java.name, started.component?.className)
        assertEquals("intent_login", started.getStringExtra("intent_type"))
        assertEquals(0, main.viewPager.currentItem)
    }

    @Test
    fun keyDataPicksThePage() {
        App.rebateEnabled = true
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // newIntent delivers KEY_DATA to the running activity; KEY_ME_PAGE selects index 2 while
        // rebate is on.
        controller.newIntent(Intent().putExtra(MainActivity.KEY_DATA, MainActivity.KEY_ME_PAGE))
        assertEquals(2, controller.get().viewPager.currentItem)
        controller.newIntent(Intent().putExtra(MainActivity.KEY_DATA, MainActivity.KEY_REBATE_PAGE))
        assertEquals(1, controller.get().viewPager.currentItem)

        App.rebateEnabled = false
        val guest = Robolectric.buildActivity(MainActivity::class.java).setup()
        guest.newIntent(Intent().putExtra(MainActivity.KEY_DATA, MainActivity.KEY_ME_PAGE))
        // With rebate off, the me page is index 1, and the request doesn't finish the activity.
        assertEquals(1, guest.get().viewPager.currentItem)
        assertFalse(guest.get().isFinishing)
    }
}
