/*
 * Exercises the login screen: input checks, server errors, a successful login that opens
 * MainActivity on the me page, registration and its rules, the protocol link, and the server time
 * saved when the screen opens. loginScreen logs out first, so each test starts signed out. submit
 * fills the fields and returns the toast that the login/register button produces. When again is
 * given, it also fills the confirm field used in register mode.
 */
package com.gh.zqzs.view.me

import android.content.Context
import com.gh.zqzs.App
import com.gh.zqzs.R
import com.gh.zqzs.open
import com.gh.zqzs.common.user.UserManager
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.common.view.GhostActivity
import com.gh.zqzs.view.MainActivity
import com.gh.zqzs.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    /**
     * Returns the controller, not the activity, so a test can leave() it later.
     */
    private fun loginScreen() = UserManager.logout().let { open(GhostActivity::class.java) { IntentUtils.startLogin(it) } }

    private fun GhostActivity.submit(account: String, password: String, again: String? = null): String {
        type(R.id.account_et, account)
        type(R.id.password_et, password)
        if (again != null) type(R.id.verify_password_et, again)
        return tapForToast(R.id.login_or_register_btn)
    }

    @Test
    fun loginChecksInputShowsServerErrorsThenOpensMePage() {
        val failed = loginScreen()
        // A single space counts as empty for both the account and the password, because the input
        // is trimmed.
        assertEquals("未输入账号", failed.get().submit(" ", "player123"))
        assertEquals("未输入密码", failed.get().submit("zqzs_player", " "))
        // An unknown account and a wrong password give different server messages.
        assertEquals("账号不存在，请重新输入", failed.get().submit("nobody_here", "player123"))
        assertEquals("密码或账号有误，请重新输入", failed.get().submit("zqzs_player", "wrong123"))
        // The failed screen is left before a fresh one is opened for the success case.
        failed.leave()

        val screen = loginScreen()
        assertEquals("登录成功", screen.get().submit("zqzs_player", "player123"))
        assertTrue(UserManager.isLoggedIn())
        assertEquals("13800138000", UserManager.user.mobile)
        // A successful login starts MainActivity with KEY_DATA set to KEY_ME_PAGE, and then the
        // login screen finishes.
        val main = shadowOf(screen.get()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component?.className)
        assertEquals(MainActivity.KEY_ME_PAGE, main.getStringExtra(MainActivity.KEY_DATA))
        assertTrue(screen.get().isFinishing)
        screen.leave()
    }

    @Test
    fun registerChecksRulesAndServerThenLogsIn() {
        val screen = loginScreen().get()
        // register_tv switches the same screen into register mode, which reuses the button and
        // adds the confirm field.
        screen.tap(R.id.register_tv)
        assertEquals("账号至少要6位", screen.submit("abc", "secret1", "secret1"))
        assertEquals("请再次输入密码", screen.submit("new_player", "secret1", ""))
        assertEquals("两次密码输入不一致", screen.submit("new_player", "secret1", "secret2"))
        // "新玩家新玩家" is six characters, so it passes the length rule but not the name rule. "sec
        // ret1" fails the password rule because of its inner space, which trimming does not
        // remove.
        assertEquals("用户名不合法", screen.submit("新玩家新玩家", "secret1", "secret1"))
        assertEquals("密码不合法", screen.submit("new_player", "sec ret1", "sec ret1"))
        assertEquals("该账号已被注册", screen.submit("zqzs_player", "secret1", "secret1"))
        // Gives a new name on each run, since a name already taken gets 该账号已被注册. For example,
        // 123456789012 % 100_000_000 is 56789012, giving "new_56789012", at most twelve
        // characters.
        val name = "new_" + System.currentTimeMillis() % 100_000_000
        assertEquals("注册成功", screen.submit(name, "secret1", "secret1"))
        assertEquals(name, UserManager.user.username)
        assertTrue(UserManager.isLoggedIn())
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    @Test
    fun registerLinkOpensTheProtocolPage() {
        val screen = loginScreen().get()
        screen.tap(R.id.register_tv)
        screen.tap(R.id.agree_protocol_tv)
        val protocol = Robolectric.buildActivity(ProtocolActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        // lastLoadedUrl records the URL the protocol page's WebView was asked to load.
        assertEquals("http://docs.example/sdk/agreement.html", shadowOf(protocol.protocolWv).lastLoadedUrl)
    }

    @Test
    fun loginScreenStoresTheServerTime() {
        val prefs = App.getInstance().getSharedPreferences("BeierSDK", Context.MODE_PRIVATE)
        // The prefs are cleared first so the wait below can tell a fresh write from an old one,
        // because 0 means not yet written.
        prefs.edit().clear().commit()
        loginScreen()
        // The test waits on clientTime and only reads serverTime after clientTime is set.
        waitFor { prefs.getLong("clientTime", 0) != 0L }
        // Both values are seconds since the epoch, and the 60-second window allows for the clock
        // gap and the test's run time.
        val now = System.currentTimeMillis() / 1000
        assertTrue(Math.abs(prefs.getLong("serverTime", 0) - now) < 60)
        assertTrue(Math.abs(prefs.getLong("clientTime", 0) - now) < 60)
    }
}
