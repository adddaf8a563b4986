/*
 * Reacts to network-state broadcasts. When a connection is reported, it resumes every download and
 * cancels any pending toast. When the connection drops while downloads are running, it schedules a
 * toast through the handler, and a reconnect in the meantime removes that message first.
 */
package com.gh.zqzs.common.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.NetworkInfo
import android.os.Handler
import android.os.Message
import com.gh.zqzs.common.download.DownloadManager
import com.gh.zqzs.common.util.ToastUtils

class NetWorkReceiver : BroadcastReceiver() {

    companion object {

        private const val CHECK_NETWORK_MESSAGE = 1

    }

    private val mHandler = object : Handler() {

        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            if (msg != null && msg.what == CHECK_NETWORK_MESSAGE) {
                ToastUtils.showShortToast("下载任务暂停，请检查网络")
            }
        }

    }

    override fun onReceive(context: Context?, intent: Intent?) {
        val bundle = intent?.extras ?: return

        val info = bundle.getParcelable<NetworkInfo>("networkInfo") ?: return

        val state = info.state
        if (state == NetworkInfo.State.CONNECTED) {
            mHandler.removeMessages(CHECK_NETWORK_MESSAGE)
            DownloadManager.resumeAll()
        } else if (DownloadManager.hasDownloading()) {
            // The 3000 ms delay means a CONNECTED broadcast that arrives sooner removes the
            // message, so no toast appears.
            mHandler.sendEmptyMessageDelayed(CHECK_NETWORK_MESSAGE, 3000)
        }
    }

}
