/*
 * Walks through the two-step password recovery. Step one sends a code to the account's mobile and
 * checks it, step two sets a new password, and a login with that password proves the reset.
 * lastCode reads the newest six-digit code for a user from the server log file, so the test types
 * the code that was really sent. The second test shows that the steps are tied to a service token:
 * checking a code before one was sent, or resetting with a token whose code was never checked,
 * both give 步骤错误.
 */
package com.gh.zqzs.view.me

import android.view.View
import com.gh.zqzs.R
import com.gh.zqzs.click
import com.gh.zqzs.open
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.common.view.GhostActivity
import com.gh.zqzs.dependency.DebuggableModule
import com.gh.zqzs.di.AppModule
import com.gh.zqzs.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

@RunWith(RobolectricTestRunner::class)
class FindPasswordTest {

    /** The code the stand-in server's SMS gateway last sent to the user (it writes it to its log). */
    private fun lastCode(username: String) =
            Regex("SMS \\d+ $username code (\\d{6})").findAll(File("target/standin/server.log").readText()).last().groupValues[1]

    @Test
    fun stepOneSendsAndChecksTheCodeStepTwoResetsThePassword() {
        val first = open(GhostActivity::class.java) { IntentUtils.startFindPasswordFirst(it) }.get()
        first.type(R.id.et_name, "zqzs")
        // The rules are checked in order: account length first, then phone completeness, then
        // whether the name and mobile belong together. Only a matching pair sends the code.
        assertEquals("账号至少要6位", first.tapForToast(R.id.obtain_code_btn))
        first.type(R.id.et_name, "zqzs_finder")
        first.type(R.id.et_mobile, "1390013900")
        assertEquals("请输入完整的11位手机号", first.tapForToast(R.id.obtain_code_btn))
        first.type(R.id.et_mobile, "13900139001")
        assertEquals("账号或手机号码有误", first.tapForToast(R.id.obtain_code_btn))
        first.type(R.id.et_mobile, "13900139000")
        assertEquals("已发送验证码", first.tapForToast(R.id.obtain_code_btn))
        // After sending, the name field locks and a countdown shows, so the account cannot change
        // under the code just sent.
        assertFalse(first.findViewById<View>(R.id.et_name).isEnabled)
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.tv_countdown).visibility)
        assertEquals("未输入验证码", first.tapForToast(R.id.btn_next))
        // A seven-digit entry can never match the six-digit code that was sent.
        first.type(R.id.et_vertification_code, "0000000")
        assertEquals("验证码错误", first.tapForToast(R.id.btn_next))
        first.type(R.id.et_vertification_code, lastCode("zqzs_finder"))
        // A correct code ends step one without a toast: the activity finishes and starts step two.
        first.findViewById<View>(R.id.btn_next).click()
        waitFor { first.isFinishing }

        // Step two is built from the exact intent that step one started, so it receives whatever
        // token step one passed on.
        val second = Robolectric.buildActivity(GhostActivity::class.java, shadowOf(first).nextStartedActivity).setup().get()
        second.type(R.id.et_new_password, "abc")
        assertEquals("密码至少要6位", second.tapForToast(R.id.tv_confirm))
        // The new password is compared after trimming, so "found123 " and " found123" match, and
        // the login below uses "found123".
        second.type(R.id.et_new_password, "found123 ")
        assertEquals("请再次输入新密码", second.tapForToast(R.id.tv_confirm))
        second.type(R.id.et_again_password, "found124")
        assertEquals("两次输入不一致", second.tapForToast(R.id.tv_confirm))
        second.type(R.id.et_again_password, " found123")
        assertEquals("密码重置成功", second.tapForToast(R.id.tv_confirm))
        assertTrue(second.isFinishing)

        val login = open(GhostActivity::class.java) { IntentUtils.startLogin(it) }.get()
        login.type(R.id.account_et, "zqzs_finder")
        login.type(R.id.password_et, "found123")
        assertEquals("登录成功", login.tapForToast(R.id.login_or_register_btn))
    }

    @Test
    fun stepsOutOfOrderAreRefusedAndLeavingMidCountdownIsSafe() {
        // the code checked before any was sent: no service token yet
        val first = open(GhostActivity::class.java) { IntentUtils.startFindPasswordFirst(it) }
        first.get().type(R.id.et_vertification_code, "123456")
        assertEquals("步骤错误", first.get().tapForToast(R.id.btn_next))
        first.get().type(R.id.et_name, "zqzs_finder")
        first.get().type(R.id.et_mobile, "13900139000")
        assertEquals("已发送验证码", first.get().tapForToast(R.id.obtain_code_btn))
        // The countdown started by the send is still running when this screen is destroyed.
        first.leave()
        // the new password sent with a token whose code was never checked
        val api = AppModule().let { it.provideApiService(it.provideRetrofit(DebuggableModule().createOkHttpClient())) }
        val step1 = RequestBody.create(MediaType.parse("application/json"), "{\"username\":\"zqzs_finder\",\"mobile\":\"13900139000\"}")
        // userFindPassword with 1 is step one. blockingGet waits for the response, whose JSON body
        // holds service_token.
        val token = JSONObject(api.userFindPassword(1, step1).blockingGet().string()).getString("service_token")
        val second = open(GhostActivity::class.java) { IntentUtils.startFindPasswordSecond(it, token) }
        second.get().type(R.id.et_new_password, "skipped1")
        second.get().type(R.id.et_again_password, "skipped1")
        assertEquals("步骤错误", second.get().tapForToast(R.id.tv_confirm))
        // After the refusal the screen stays open, so the user can try again.
        assertFalse(second.get().isFinishing)
        second.leave()
    }
}
