package com.gh.zqzs

import android.Manifest
import android.content.Intent
import android.os.Looper
import com.gh.zqzs.common.util.SPUtils
import com.gh.zqzs.view.MainActivity
import com.gh.zqzs.view.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartUpTest {

    /** Runs the main looper until the condition holds or the time is up. */
    private fun waitFor(seconds: Long = 20, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue("timed out", condition())
    }

    @Test
    fun splashFetchesDeviceIdAndSwitchesThenOpensMain() {
        val app = RuntimeEnvironment.getApplication() as App
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        App.debugMode = false
        App.testMode = false
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        var started: Intent? = null
        waitFor {
            started = started ?: shadowOf(splash).nextStartedActivity
            started != null
        }
        assertEquals(MainActivity::class.java.name, started!!.component?.className)
        assertTrue(App.debugMode)
        assertTrue(App.isRebateEnabled())
        waitFor { App.deviceToken.isNotEmpty() }
        assertEquals(App.deviceToken, SPUtils.getString2("deviceKey"))
    }
}
