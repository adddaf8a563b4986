/*
 * Supplies the download list for one fragment, split by whether each entry's package is installed,
 * and passes download actions on to DownloadManager. init records which half to keep, loads once,
 * and reloads whenever RxBus reports a package added, removed or replaced, or a change to the
 * download list. Loading runs on the disk IO executor and publishes through postValue, so
 * observers receive results on the main thread. install checks the APK file and, from Android O
 * on, the unknown-sources permission before launching the installer.
 */
package com.gh.zqzs.view.download

import android.app.Application
import android.arch.lifecycle.MediatorLiveData
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.DisposableViewModel
import com.gh.zqzs.common.download.DownloadEntity
import com.gh.zqzs.common.download.DownloadManager
import com.gh.zqzs.common.rxbus.RxBus
import com.gh.zqzs.common.rxbus.RxEvent
import com.gh.zqzs.common.util.PackageUtils
import com.gh.zqzs.common.util.ToastUtils
import com.fenvifen.download.FileUtils

import javax.inject.Inject

class DownloadViewModel @Inject constructor(application: Application, private val mAppExecutor: AppExecutor) : DisposableViewModel(application) {

    /**
     * Set by init; true keeps entries whose package is installed, false keeps the rest.
     */
    private var switchOn = false

    val downloadList = MediatorLiveData<List<DownloadEntity>>()

    fun init(switchOn: Boolean) {
        this.switchOn = switchOn
        loadDownloads()

        // Each subscription is kept in the inherited disposables collection, and all four handlers
        // just rerun loadDownloads.
        disposables.add(RxBus.toObservable(RxEvent.Type.ACTION_PACKAGE_ADDED, RxEvent::class.java).subscribe {
            loadDownloads()
        })

        disposables.add(RxBus.toObservable(RxEvent.Type.ACTION_PACKAGE_REMOVED, RxEvent::class.java).subscribe {
            loadDownloads()
        })

        disposables.add(RxBus.toObservable(RxEvent.Type.ACTION_PACKAGE_REPLACED, RxEvent::class.java).subscribe {
            loadDownloads()
        })

        disposables.add(RxBus.toObservable(RxEvent.Type.ACTION_DOWNLOAD_LIST_CHANGED, RxEvent::class.java).subscribe {
            loadDownloads()
        })
    }

    private fun loadDownloads() {
        // The query and the filtering run on the disk IO executor, so the result has to be
        // published with postValue rather than setValue.
        mAppExecutor.diskIoExecutor.execute {
            val installedPackages = queryInstalledPackages()
            val list = DownloadManager.downloadList
            val filtered = mutableListOf<DownloadEntity>()
            // Example: with entries for packages a and b and only a installed, the installed view
            // gets [a] and the download view gets [b]. installedPackages is an ArrayList, so each
            // contains call is a linear scan.
            list.forEach {
                if (switchOn) {
                    if (installedPackages.contains(it.packageName)) {
                        filtered.add(it)
                    }
                } else {
                    if (!installedPackages.contains(it.packageName)) {
                        filtered.add(it)
                    }
                }
            }
            // If several loads finish before the main thread runs, LiveData delivers only the last
            // posted value.
            downloadList.postValue(filtered)
        }
    }

    private fun queryInstalledPackages(): ArrayList<String> {
        return PackageUtils.getAllPackageNamesOfInstalledApps(getApplication())
    }

    fun resume(id: String) {
        DownloadManager.resume(id)
    }

    fun pause(id: String) {
        DownloadManager.pause(id)
    }

    fun install(id: String, dir: String) {
        // dir is a path without an extension, and ".apk" is appended to find the downloaded file.
        // A missing or empty file shows a toast and cancels the download entry.
        if (FileUtils.isFileMissingOrEmpty(dir + ".apk")) {
            ToastUtils.showShortToast("解析包出错（可能被误删了），请重新下载")
            DownloadManager.cancel(id)
        } else {
            // From Android O on, installing needs the per-app unknown-sources permission. Without
            // it the user is sent to that settings screen and this call returns without starting
            // the install.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (!getApplication<Application>().packageManager.canRequestPackageInstalls()) {
                    ToastUtils.showLongToast("需要您授予安装权限来安装应用")
                    // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
                    // application context, not from an activity.
                    getApplication<Application>().startActivity(Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES).setData(Uri.parse("package:com.gh.zqzs"))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    return
                }
            }

            getApplication<Application>().startActivity(PackageUtils.getInstallIntent(getApplication(), dir))
        }
    }

    fun launchApp(packageName: String) {
        PackageUtils.launchApp(getApplication(), packageName)
    }

    fun cancel(id: String) {
        DownloadManager.cancel(id)
    }
}
