/*
 * Turns package added, removed and replaced broadcasts into RxBus events that carry the bare
 * package name, so subscribers can follow install changes.
 */
package com.gh.zqzs.common.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.gh.zqzs.common.rxbus.RxBus
import com.gh.zqzs.common.rxbus.RxEvent

class PackageReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            Intent.ACTION_PACKAGE_ADDED -> {
                val packageInfo = intent.dataString
                // The data string looks like package:com.a.b, and taking what follows the first
                // colon leaves com.a.b.
                val packageName = packageInfo.substring(packageInfo.indexOf(":") + 1)
                RxBus.post(RxEvent.Type.ACTION_PACKAGE_ADDED, packageName)
            }

            Intent.ACTION_PACKAGE_REMOVED -> {
                val packageInfo = intent.dataString
                val packageName = packageInfo.substring(packageInfo.indexOf(":") + 1)
                RxBus.post(RxEvent.Type.ACTION_PACKAGE_REMOVED, packageName)
            }

            Intent.ACTION_PACKAGE_REPLACED -> {
                val packageInfo = intent.data
                // schemeSpecificPart already drops the scheme, so with no colon indexOf gives -1
                // and substring(0) keeps the whole name.
                val packageName = packageInfo.schemeSpecificPart.let { part -> part.substring(part.indexOf(":") + 1) }
                RxBus.post(RxEvent.Type.ACTION_PACKAGE_REPLACED, packageName)
            }
        }
    }

}
