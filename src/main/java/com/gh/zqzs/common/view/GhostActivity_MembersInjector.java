/*
 * Dagger members injection for GhostActivity: stores the given support-fragment
 * DispatchingAndroidInjector in the activity's fragmentInjector field.
 */
package com.gh.zqzs.common.view;

import android.support.v4.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

public final class GhostActivity_MembersInjector {
    public static void injectFragmentInjector(GhostActivity instance, DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
        instance.fragmentInjector = supportFragmentInjector;
    }
}
