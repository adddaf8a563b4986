/*
 * Checks the me page of MainActivity for a user saved directly into UserManager with saveLogin
 * rather than through the login screen. It covers the name, mobile and avatar, the screen each row
 * opens, the toast from the service button, and logout through a confirm dialog. opened taps a
 * view and returns the intent_type of the next started activity, or null when nothing was started.
 */
package com.gh.zqzs.view.me

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.gh.zqzs.App
import com.gh.zqzs.R
import com.gh.zqzs.click
import com.gh.zqzs.common.user.UserManager
import com.gh.zqzs.data.Access
import com.gh.zqzs.data.Login
import com.gh.zqzs.data.Refresh
import com.gh.zqzs.data.Token
import com.gh.zqzs.data.User
import com.gh.zqzs.view.MainActivity
import com.gh.zqzs.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MeFragmentTest {

    @Test
    fun mePageShowsTheUserOpensEachRowAndLogsOut() {
        // Rebates are switched on before the activity is built.
        App.rebateEnabled = true
        // Only the access token's second field is filled, and the refresh token keeps its
        // defaults.
        UserManager.saveLogin(Login(Token(Access("", "me-page-token"), Refresh()),
                User("zqzs_player", "https://uapi.service.example/images/avatar-player.png", "", "13800138000")))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fun opened(id: Int): String? {
            main.tap(id)
            return shadowOf(main).nextStartedActivity?.getStringExtra("intent_type")
        }
        assertEquals("zqzs_player", main.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("13800138000", main.findViewById<TextView>(R.id.tv_mobile).text.toString())
        // the avatar (64 px) replaces the 48 px placeholder once loaded
        waitFor { main.findViewById<ImageView>(R.id.iv_avatar).drawable?.intrinsicWidth == 64 }
        // The coupon row stays GONE even for a signed-in user.
        assertEquals(View.GONE, main.findViewById<View>(R.id.ll_coupon).visibility)
        // Each row is checked by the intent_type of the screen it starts.
        assertEquals("intent_rebate_list", opened(R.id.ll_rebate_history))
        assertEquals("intent_rebate_history", opened(R.id.ll_account_security))
        assertEquals("intent_played_game", opened(R.id.btn_setting))
        assertEquals("已复制客服QQ公众号800000000", main.tapForToast(R.id.btn_service))

        main.tap(R.id.btn_logout)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("是否注销当前账号?", dialog.findViewById<TextView>(R.id.tv_message).text.toString())
        // Confirming the dialog logs the user out, closes the dialog and starts the login screen.
        dialog.findViewById<View>(R.id.tv_ensure).click()
        assertFalse(UserManager.isLoggedIn())
        assertFalse(dialog.isShowing)
        assertEquals("intent_login", shadowOf(main).nextStartedActivity.getStringExtra("intent_type"))
        // Once signed out, the account-security row leads to login instead of the screen it opened
        // before.
        assertEquals("intent_login", opened(R.id.ll_account_security))
    }
}
