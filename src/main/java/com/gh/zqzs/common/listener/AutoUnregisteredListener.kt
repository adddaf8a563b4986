package com.gh.zqzs.common.listener

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager

import com.gh.zqzs.common.download.ApkStatus
import com.gh.zqzs.common.download.DownloadListener
import com.gh.zqzs.common.download.DownloadManager

class AutoUnregisteredListener(
        fragment: Fragment,
        val gameId: String?,
        private val packageName: String?,
        val listener: DownloadListener) {

    init {
        // Without a game id nothing is registered, and the listener just gets UNKNOWN once.
        if (!gameId.isNullOrEmpty()) {
            // Drops the download listener once the owning fragment hits this lifecycle callback
            fragment.fragmentManager?.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
                    // The manager reports every fragment it holds, so only this fragment counts,
                    // and the callback then removes itself.
                    if (f === fragment) {
                        unregister()
                        fragment.fragmentManager?.unregisterFragmentLifecycleCallbacks(this)
                    }
                }
            }, false)

            // packageName must be non-null whenever gameId is non-empty.
            DownloadManager.registerListener(gameId!!, packageName!!, listener)

        } else {
            listener.onStatusChanged(ApkStatus.UNKNOWN)
        }
    }

    fun unregister() {
        DownloadManager.unregisterListener(gameId!!, listener)
    }
}
