package com.gh.zqzs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.gh.zqzs.common.receiver.NetWorkReceiver
import com.gh.zqzs.common.receiver.PackageReceiver
import com.gh.zqzs.common.util.SPUtils
import com.gh.zqzs.view.MainActivity
import com.gh.zqzs.view.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StartUpTest {
    private val REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS"

    @Test
    fun appOnCreateRunsWhole() {
        val app = RuntimeEnvironment.getApplication() as App
        assertTrue(App.getInstance() === app)
        assertTrue(app.activityInjector() === app.dispatchingAndroidInjector)
        val receivers = shadowOf(app).registeredReceivers.map { it.broadcastReceiver.javaClass }
        assertTrue(receivers.contains<Class<*>>(PackageReceiver::class.java))
        assertTrue(receivers.contains<Class<*>>(NetWorkReceiver::class.java))
        assertEquals("defalut", App.channel)
    }

    @Test
    fun grantedSplashFetchesDeviceIdAndSwitchesThenOpensMain() {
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

    /** Answers the permission request the activity has just made, denying all. */
    private fun deny(splash: SplashActivity) {
        val request = shadowOf(splash).nextStartedActivityForResult
        assertEquals(REQUEST_PERMISSIONS, request.intent.action)
        val names = request.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
        shadowOf(splash).receiveResult(request.intent, Activity.RESULT_OK, Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size) { PackageManager.PERMISSION_DENIED }))
    }

    @Test
    fun deniedSplashShowsDialogAsksAgainThenOpensSettings() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        deny(splash)
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertTrue(dialog.isShowing)

        // the first tap asks again; denied again, the next tap opens the app's settings
        dialog.getActionButton(DialogAction.POSITIVE).click()
        deny(splash)
        assertTrue(dialog.isShowing)
        dialog.getActionButton(DialogAction.POSITIVE).click()
        val settings = shadowOf(splash).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:com.gh.zqzs", settings.dataString)
        assertFalse(splash.isFinishing)
    }
}
