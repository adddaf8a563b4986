package com.gh.zqzs

import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper until the condition holds; fails after the given seconds. */
fun waitFor(seconds: Long = 20, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000
    while (!condition() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }
    assertTrue("timed out", condition())
}

/**
 * Clicks the view, then runs what the click posted on the main looper. ButterKnife's @OnClick
 * handlers are off after a click until a Runnable it posts on the view runs, and that switch is one
 * static flag: Robolectric drops pending messages between tests, so a click not followed by this
 * would leave every later @OnClick in the JVM dead.
 */
fun android.view.View.click() {
    performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** The text of the last toast ToastUtils showed. */
fun lastToast(): String? {
    shadowOf(Looper.getMainLooper()).idle()
    val view = org.robolectric.shadows.ShadowToast.getLatestToast()?.view ?: return null
    return view.findViewById<android.widget.TextView>(R.id.tv_toast).text.toString()
}

/** The stand-in server's log (its requests, one a line), as this build wrote it. */
fun serverLog(): List<String> = java.io.File("target/standin/server.log").readLines()

/** Logs the shipped user zqzs_player in on the stand-in server, as LoginViewModel does. */
fun login() {
    val module = com.gh.zqzs.di.AppModule()
    val api = module.provideApiService(module.provideRetrofit(com.gh.zqzs.dependency.DebuggableModule().createOkHttpClient()))
    val user = com.gh.zqzs.data.LoginUser("zqzs_player", "player123")
    com.gh.zqzs.common.user.UserManager.generateSignature(com.google.gson.Gson().toJson(user))
    com.gh.zqzs.common.user.UserManager.saveLogin(api.postLogin(user).blockingGet())
}

/** The screen that start (an IntentUtils call) opens from a plain activity, created and resumed. */
fun <T : android.app.Activity> open(screen: Class<T>, start: (android.content.Context) -> Unit): org.robolectric.android.controller.ActivityController<T> {
    val host = org.robolectric.Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
    start(host)
    return org.robolectric.Robolectric.buildActivity(screen, shadowOf(host).nextStartedActivity).setup()
}
