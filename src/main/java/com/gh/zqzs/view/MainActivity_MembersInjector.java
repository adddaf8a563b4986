/*
 * Gives MainActivity its fragment dispatching injector by assigning the dispatchingAndroidInjector
 * field directly, so that field must stay visible within this package.
 */
package com.gh.zqzs.view;

import android.support.v4.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

public final class MainActivity_MembersInjector {

    public static void injectFragmentInjector(MainActivity instance,
                                              DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector) {
        instance.dispatchingAndroidInjector = fragmentDispatchingAndroidInjector;
    }
}
