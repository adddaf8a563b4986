/*
 * Sets up the process at start: stores itself for static access, runs dependency injection and
 * hands the injected DAO to DownloadManager. Only if DebuggableDependencyProvider.initSdks returns
 * true does it register the package and connectivity receivers and initialize GidHelper, the
 * channel and StatConfig. The companion holds process-wide values: the instance, the channel, a
 * device token and the download and rebate switches.
 */
package com.gh.zqzs

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import com.gh.gid.GidHelper
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.download.DownloadDao
import com.gh.zqzs.common.download.DownloadManager
import com.gh.zqzs.common.receiver.NetWorkReceiver
import com.gh.zqzs.common.receiver.PackageReceiver
import com.gh.zqzs.dependency.DebuggableDependencyProvider
import com.gh.zqzs.di.AppInjector
import com.leon.channel.helper.ChannelReaderUtil
import com.fenvifen.utils.Utils
import com.tencent.stat.StatConfig
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import javax.inject.Inject

class App : Application(), HasActivityInjector {

    /**
     * The injected fields are lateinit and must be set before they are read; onCreate reads
     * downloadDao right after AppInjector.init.
     */
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Activity>

    @Inject
    lateinit var appExecutor: AppExecutor

    @Inject
    lateinit var downloadDao: DownloadDao

    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var app: App

        /**
         * Keeps its initial value when onCreate returns early or the channel reader gives null;
         * only this class can change it.
         */
        var channel = "defalut"
            private set

        var deviceToken: String = ""

        /** The download switch (the server's download_button): download buttons and the home download entry. */
        var downloadEnabled = false

        /** The rebate switch (the server's rebate_button), read through isRebateEnabled. */
        var rebateEnabled = false

        @JvmStatic
        fun getInstance(): App = app

        /** The rebate tab and the Me page's rebate rows show only with it. */
        @JvmStatic
        fun isRebateEnabled(): Boolean = rebateEnabled
    }

    override fun activityInjector(): AndroidInjector<Activity> {
        return dispatchingAndroidInjector
    }

    override fun onCreate() {
        super.onCreate()
        // Set first so getInstance works for code run during the rest of onCreate.
        app = this
        AppInjector.init(this)
        // Needs downloadDao, so it has to come after AppInjector.init.
        DownloadManager.init(downloadDao)
        // The remaining setup only runs when the provider allows it
        if (!DebuggableDependencyProvider.initSdks(this)) {
            // Returning here leaves the receivers, GidHelper and StatConfig uninitialized, and
            // channel keeps its default.
            return
        }
        registerPackageReceiver()
        registerNetworkReceiver()
        GidHelper.getInstance().init(applicationContext)
        ChannelReaderUtil.getChannel(applicationContext)?.let { channel = it }
        Utils.log("CHANNEL", channel)
        StatConfig.init(applicationContext)
        // Runs after the channel is read, so StatConfig gets the resolved channel rather than the
        // default.
        StatConfig.setInstallChannel(channel)
    }

    private fun registerPackageReceiver() {
        val receiver = PackageReceiver()
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_PACKAGE_ADDED)
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED)
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED)
        // Package broadcasts carry a package: URI, so without this data scheme the filter would
        // match none of them.
        filter.addDataScheme("package")
        registerReceiver(receiver, filter)
    }

    private fun registerNetworkReceiver() {
        val receiver = NetWorkReceiver()
        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(receiver, filter)
    }
}
