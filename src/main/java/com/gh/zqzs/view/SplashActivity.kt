/*
 * Shows a splash screen that asks for permissions each time it starts and, once all are granted,
 * waits 500 ms before requesting a device id and posting the app version with the device token.
 * The server reply sets App.downloadEnabled and App.rebateEnabled before MainActivity starts, so
 * MainActivity only reads them after this step. A failed request still opens MainActivity and
 * leaves the flags untouched. When permissions are refused, a dialog that cannot be cancelled
 * offers one more request and after that sends the user to the system settings.
 */
package com.gh.zqzs.view

import android.content.Intent
import android.util.Log
import android.view.View

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.gh.gid.GidCallback
import com.gh.gid.GidHelper
import com.gh.zqzs.App
import com.gh.zqzs.R
import com.gh.zqzs.common.Constants
import com.gh.zqzs.common.listener.OnPermissionGrantedListener
import com.gh.zqzs.common.util.PackageUtils
import com.gh.zqzs.common.util.PermissionUtils
import com.gh.zqzs.common.util.SPUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.view.BaseActivity
import com.gh.zqzs.data.AppInfo
import com.gh.zqzs.data.RebateAndDownloadVisibility
import com.gh.zqzs.dependency.DebuggableModule
import com.gh.zqzs.di.AppModule
import com.fenvifen.utils.Utils

import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class SplashActivity : BaseActivity(), OnPermissionGrantedListener {

    /**
     * Counts re-requests made from the dialog; once it reaches 1, further taps open the settings
     * screen.
     */
    private var permissionRequestCount = 0
    private var permissionDialog: MaterialDialog? = null

    /**
     * Runs on every start, so returning from the settings screen checks the permissions again.
     */
    override fun onStart() {
        super.onStart()
        requestPermission(this)
    }

    private fun initData() {
        requestUniqueId()
        loadAppInfo()
    }

    private fun startMainActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun createContentView(): View {
        return inflateView(R.layout.activity_splash)
    }

    override fun onPermissionGranted(hasAllGranted: Boolean) {
        if (hasAllGranted) {
            permissionDialog?.dismiss()
            // Posted on the decor view, so initData runs on the main thread after 500 ms.
            window.decorView.postDelayed({
                initData()
            }, 500)
        } else {
            // The dialog is built once and reused; later refusals only show it again.
            if (permissionDialog == null) {
                permissionDialog = MaterialDialog.Builder(this)
                        .title(R.string.dialog_permission_title)
                        .content(R.string.dialog_permission_message)
                        .positiveText(R.string.dialog_permission_title_btn)
                        .cancelable(false)
                        .canceledOnTouchOutside(false)
                        .onPositive(MaterialDialog.SingleButtonCallback { dialog, which ->
                            if (which == DialogAction.POSITIVE) {
                                // First tap: the count goes from 0 to 1 and permissions are
                                // requested again; after a second refusal the count is 1, so the
                                // tap opens the settings with a toast.
                                if (permissionRequestCount >= 1) {
                                    PermissionUtils.openPermissionSettings(this)
                                    ToastUtils.showShortToast("请在此授予指趣助手相应权限")
                                } else {
                                    permissionRequestCount++
                                    requestPermission(this)
                                }
                            } else if (which == DialogAction.NEGATIVE) {
                                ToastUtils.showShortToast("不给权限没法玩了，再见！")
                                dialog.dismiss()
                                finish()
                            }
                        })
                        .show()
            }
            permissionDialog?.show()
        }
    }

    private fun loadAppInfo() {
        // Builds its own Retrofit service from AppModule and DebuggableModule rather than taking
        // an injected one.
        val appModule = AppModule()
        val okHttpClient = DebuggableModule().createOkHttpClient()
        val retrofit = appModule.provideRetrofit(okHttpClient)
        val apiService = appModule.provideApiService(retrofit)
        val version = AppInfo(PackageUtils.getVersionName(this), App.deviceToken)
        val appInfo = apiService.postAppInfo(version)
        // subscribeOn runs the request on the io scheduler; with no observeOn, both callbacks,
        // startMainActivity included, run on that background thread.
        appInfo.subscribeOn(Schedulers.io())
                .subscribe(Consumer<RebateAndDownloadVisibility> {
                    Log.i("LYR", "it = " + it)
                    // Only the exact string "show" enables a feature; any other value, null
                    // included, sets the flag false.
                    App.downloadEnabled = "show".equals(it.downloadVisibility)
                    App.rebateEnabled = "show".equals(it.rebateVisibility)
                    startMainActivity()
                }, Consumer<Throwable> {
                    it.printStackTrace()
                    startMainActivity()
                })
    }

    /**
     * On success the gid is saved in shared preferences under Constants deviceKey and kept in
     * App.deviceToken; a failure is only logged.
     */
    private fun requestUniqueId() {
        GidHelper.getInstance().getGid(object : GidCallback {
            override fun onSuccess(gid: String) {
                Utils.log("Gid", gid)
                SPUtils.putString(Constants.INSTANCE.deviceKey, gid)
                App.deviceToken = gid
            }

            override fun onFailure(gid: String) {
                Utils.log("Gid_Failure", gid)
            }
        })
    }
}
