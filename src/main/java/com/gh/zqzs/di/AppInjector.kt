/*
 * Sets up dependency injection for the app. init builds the Dagger component, injects App, and
 * then registers lifecycle callbacks so that created activities and their attached fragments get
 * injected. Of those callbacks, only onActivityCreated does any work; the interface requires the
 * others. init must run before any activity is created, because an activity created earlier never
 * reaches the callback and is not injected.
 */
package com.gh.zqzs.di

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.support.v4.app.FragmentManager
import com.gh.zqzs.App
import com.gh.zqzs.common.di.Injectable
import dagger.android.AndroidInjection
import dagger.android.support.AndroidSupportInjection
import dagger.android.support.HasSupportFragmentInjector

/**
 * Builds the component, injects App, then each activity with injected members as it is created
 * and each Injectable fragment as it is attached.
 */
object AppInjector {

    fun init(app: App) {
        DaggerAppComponent.builder().setApplication(app).build().inject(app)
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                handleActivity(activity)
            }

            override fun onActivityStarted(activity: Activity) {}

            override fun onActivityResumed(activity: Activity) {}

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    private fun handleActivity(activity: Activity) {
        if (activity is HasSupportFragmentInjector || activity is Injectable) {
            // onActivityCreated is dispatched from within the activity's super.onCreate, so
            // injected fields are ready for the code that follows super.onCreate in the activity's
            // own onCreate.
            AndroidInjection.inject(activity)
        }
        if (activity is FragmentActivity) {
            // The true flag makes the callbacks recursive, so fragments in child fragment managers
            // are injected as well as top-level ones.
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
                    object : FragmentManager.FragmentLifecycleCallbacks() {
                        // before the fragment's onCreate, which may read what is injected
                        override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                            // Fragments without Injectable are skipped, since injecting them would
                            // need an injector bound for their class.
                            if (f is Injectable) {
                                AndroidSupportInjection.inject(f)
                            }
                        }
                    }, true)
        }
    }
}
