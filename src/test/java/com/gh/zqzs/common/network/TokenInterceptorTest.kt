/*
 * Tests how the app's OkHttp client handles a 401. staleLogin logs in through the real API, then
 * saves the returned refresh token next to an access token the server won't accept, so the next
 * call gets a 401. The client must then either refresh and retry, or log the user out when the
 * refresh is refused or has already expired locally.
 */
package com.gh.zqzs.common.network

import com.gh.zqzs.common.user.UserManager
import com.gh.zqzs.data.Access
import com.gh.zqzs.data.Login
import com.gh.zqzs.data.LoginUser
import com.gh.zqzs.data.Refresh
import com.gh.zqzs.data.Token
import com.gh.zqzs.dependency.DebuggableModule
import com.gh.zqzs.di.AppModule
import com.google.gson.Gson
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TokenInterceptorTest {
    private val stale = "stale-access-token"

    /** The app's client; the stand-in answers the request under test 401 without a valid access token. */
    private val client = DebuggableModule().createOkHttpClient()

    /** Logs in on the stand-in server and keeps its refresh token with a stale access token. */
    private fun staleLogin(refreshExpire: Long? = null): Refresh {
        val api = AppModule().let { it.provideApiService(it.provideRetrofit(DebuggableModule().createOkHttpClient())) }
        val user = LoginUser("zqzs_player", "player123")
        // The login body is signed before it is posted.
        UserManager.generateSignature(Gson().toJson(user))
        val login = api.postLogin(user).blockingGet()
        // A given refreshExpire replaces the server's expiry, so a test can make the token look
        // expired on the device.
        val refresh = Refresh(refreshExpire ?: login.token.refresh.expire, login.token.refresh.value)
        UserManager.saveLogin(Login(Token(Access("", stale), refresh), login.user))
        return refresh
    }

    private fun call() = client.newCall(Request.Builder()
            .url("https://uapi.service.example/v1d0/users/games-played?page=1&page_size=20").build()).execute().code()

    @Test
    fun a401RefreshesAndRetriesOrLogsOutWhenTheRefreshIsRefused() {
        val refresh = staleLogin()
        // The 401 led to a refresh and a retried call: the access token changed and the refresh
        // token stayed the same.
        assertEquals(200, call())
        assertNotEquals(stale, UserManager.token.access.value)
        assertEquals(refresh, UserManager.token.refresh)

        // An unknown refresh value: the server refuses the refresh, so the call stays 401 and the
        // user is logged out.
        UserManager.saveLogin(Login(Token(Access("", stale), Refresh(refresh.expire, "unknown")), UserManager.user))
        assertEquals(401, call())
        assertFalse(UserManager.isLoggedIn())
    }

    @Test
    fun refreshOnlyWhileTheRefreshTokenIsValid() {
        // expired here though the server would still take it: no refresh, logged out
        staleLogin(System.currentTimeMillis() / 1000 - 1)
        assertEquals(401, call())
        assertFalse(UserManager.isLoggedIn())
    }
}
