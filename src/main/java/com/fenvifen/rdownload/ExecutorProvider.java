/*
 * One shared instance holds a single-thread executor for background work and an executor that
 * posts tasks to the main thread.
 */
package com.fenvifen.rdownload;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One background executor, running tasks one at a time in order, and the main thread's.
 */
public class ExecutorProvider {
    private static final ExecutorProvider INSTANCE = new ExecutorProvider();

    /**
     * With one thread, queued tasks never overlap and run in the order they were submitted.
     */
    private final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * execute posts each Runnable to the main looper, so it runs later on the main thread even
     * when called from there.
     */
    private final Executor mainThreadExecutor = mainHandler::post;

    public static ExecutorProvider getInstance() {
        return INSTANCE;
    }

    public ExecutorService backgroundExecutor() {
        return backgroundExecutor;
    }

    public Executor mainThreadExecutor() {
        return mainThreadExecutor;
    }
}
