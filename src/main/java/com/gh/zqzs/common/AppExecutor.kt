/*
 * Bundles three executors. Disk work runs on one thread, so tasks run one at a time in the order
 * given. Network work runs on a pool of three threads. Main-thread work is posted to the main
 * looper.
 */
package com.gh.zqzs.common

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class AppExecutor(private val diskIO: Executor,
                  private val networkIO: Executor,
                  private val mainThread: Executor) {

    val diskIoExecutor
        get() = diskIO

    val networkExecutor
        get() = networkIO

    val mainThreadExecutor
        get() = mainThread

    constructor() : this(Executors.newSingleThreadExecutor(), Executors.newFixedThreadPool(3), MainThreadExecutor())

    private class MainThreadExecutor : Executor {
        private val handler = Handler(Looper.getMainLooper())
        override fun execute(command: Runnable) {
            // Always posts, so the command runs later even when called on the main thread.
            handler.post(command)
        }
    }
}
