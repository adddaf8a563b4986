/*
 * Starts Bugly crash reporting, then the Tencent statistics service, for one Application, in that
 * fixed order.
 */
package com.gh.zqzs.dependency

import android.app.Application

import com.tencent.stat.StatConfig
import com.tencent.stat.StatService

object DebuggableDependencyProvider {

    /** Initializes the crash reporting and statistics SDKs. */
    fun initSdks(application: Application) : Boolean {
        com.tencent.bugly.crashreport.CrashReport.initCrashReport(application, "YOUR_BUGLY_APP_ID", false)

        // Statistics config is initialized before the service starts, using the same application.
        StatConfig.init(application)
        StatService.startStatService(application, "YOUR_MTA_APP_KEY", "3.3.1")
        // Returns true whenever the SDK calls finish without throwing.
        return true
    }
}
