package com.gh.zqzs.view.download;

import android.support.v4.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

public final class DownloadActivity_MembersInjector {

    /**
     * Writes the field directly, so mDispatchingAndroidInjector must stay non-private within
     * DownloadActivity's package.
     */
    public static void injectFragmentInjector(DownloadActivity instance,
                                              DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector) {
        instance.mDispatchingAndroidInjector = fragmentDispatchingAndroidInjector;
    }
}
