/*
 * Robolectric tests of app start-up. They cover App.onCreate's setup, SplashActivity's flow when
 * its permissions are granted, and getting a device id when no IMEI, MAC or writable storage is
 * available. They also cover the dialog shown when permissions are denied. The tests share App's
 * static state, and waitFor drives the main looper until asynchronous work has finished.
 */
package com.gh.zqzs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.gh.gid.GidCallback
import com.gh.gid.GidHelper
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
import org.robolectric.shadows.ShadowWifiInfo
import java.io.File
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
class StartUpTest {
    /**
     * This is the action of the platform's permission-request activity; deny checks that the
     * splash's request carries it.
     */
    private val REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS"

    @Test
    fun appOnCreateRunsWhole() {
        val app = RuntimeEnvironment.getApplication() as App
        // App registers itself as the singleton during onCreate, so getInstance returns the very
        // object Robolectric built.
        assertTrue(App.getInstance() === app)
        // AndroidInjection.inject, called from AppInjector, reaches activities through this
        // injector of the application's.
        assertTrue(app.activityInjector() === app.dispatchingAndroidInjector)
        // Receivers are compared by class, because App creates the instances itself.
        val receivers = shadowOf(app).registeredReceivers.map { it.broadcastReceiver.javaClass }
        assertTrue(receivers.contains<Class<*>>(PackageReceiver::class.java))
        assertTrue(receivers.contains<Class<*>>(NetWorkReceiver::class.java))
        assertEquals("defalut", App.channel)
    }

    @Test
    fun grantedSplashFetchesDeviceIdAndSwitchesThenOpensMain() {
        val app = RuntimeEnvironment.getApplication() as App
        // With both permissions granted up front, the splash has nothing to request and goes
        // straight on to the device id and MainActivity.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Both flags are cleared first, so the later checks can only pass if the splash flow
        // turned them on.
        App.downloadEnabled = false
        App.rebateEnabled = false
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        var started: Intent? = null
        // The first intent found is kept, because nextStartedActivity removes the intent it
        // returns and later calls in the loop would give null.
        waitFor {
            started = started ?: shadowOf(splash).nextStartedActivity
            started != null
        }
        assertEquals(MainActivity::class.java.name, started!!.component?.className)
        assertTrue(App.downloadEnabled)
        assertTrue(App.isRebateEnabled())
        // The token may arrive after MainActivity is started, so the test waits for it separately.
        // It must then equal the value saved under deviceKey.
        waitFor { App.deviceToken.isNotEmpty() }
        assertEquals(App.deviceToken, SPUtils.getString("deviceKey"))
    }

    @Test
    fun aNewDeviceGetsItsIdWithNoImeiNoMacAndNoWritableStorage() {
        val app = RuntimeEnvironment.getApplication() as App
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // a new device: App's own start of the lookup has ended, and then no id is in memory or on
        // storage, which can't be written (a file stands where each id's folder goes)
        val ended = CountDownLatch(1)
        // The test waits for App's own lookup to report before wiping its result, so that lookup
        // cannot fill gid again after the reset.
        GidHelper.getInstance().getGid(object : GidCallback {
            override fun onSuccess(gid: String) = ended.countDown()
            override fun onFailure(message: String) = ended.countDown()
        })
        waitFor { ended.count == 0L }
        // gid is cleared on the singleton by reflection, so no id is left in memory.
        GidHelper::class.java.getDeclaredField("gid").also { it.isAccessible = true }.set(GidHelper.getInstance(), null)
        @Suppress("UNCHECKED_CAST")
        val paths = GidHelper::class.java.getDeclaredField("gidPaths").also { it.isAccessible = true }.get(null) as Array<String>
        val blocked = paths.map { File(it).parentFile!! }
        // deleteRecursively removes any id already saved in the folder. mkdirs on the folder's
        // parent lets writeText create the file that blocks the folder.
        blocked.forEach { it.deleteRecursively(); it.parentFile!!.mkdirs(); it.writeText("") }
        // Android 10 and later refuse the IMEI even with the permission; with Wi-Fi off there is no MAC
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setReadPhoneStatePermission(false)
        val wifi = ShadowWifiInfo.newInstance().also { shadowOf(it).setMacAddress(null) }
        shadowOf(app.getSystemService(WifiManager::class.java)).setConnectionInfo(wifi)
        // The token is cleared, so the wait below can only end with a token produced during this
        // run.
        App.deviceToken = ""
        try {
            Robolectric.buildActivity(SplashActivity::class.java).setup()
            waitFor { App.deviceToken.isNotEmpty() }
        } finally {
            // The blocking files are removed even if the wait fails, so storage is not left
            // unwritable for later tests in the same JVM.
            blocked.forEach { it.delete() }
        }
        assertEquals(App.deviceToken, SPUtils.getString("deviceKey"))
    }

    /** Answers the permission request the activity has just made, denying all. */
    private fun deny(splash: SplashActivity) {
        // nextStartedActivityForResult removes the request it returns, so each deny answers
        // exactly one request, and a second denial needs a new request from the activity.
        val request = shadowOf(splash).nextStartedActivityForResult
        assertEquals(REQUEST_PERMISSIONS, request.intent.action)
        // The requested names are sent back, each marked PERMISSION_DENIED, in the same shape as
        // the platform's own result.
        val names = request.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
        shadowOf(splash).receiveResult(request.intent, Activity.RESULT_OK, Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size) { PackageManager.PERMISSION_DENIED }))
    }

    @Test
    fun deniedSplashShowsDialogAsksAgainThenOpensSettings() {
        // No permissions are granted here, so the splash requests them as it starts.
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
        // Opening the settings screen does not finish the splash.
        assertFalse(splash.isFinishing)
    }
}
