/*
 * Declares the Dagger subcomponent that performs member injection on FindPasswordSecondFragment,
 * plus the AndroidInjector.Builder subclass through which that subcomponent is built.
 */
package com.gh.zqzs.di.provider;

import dagger.android.AndroidInjector;

public abstract class FindPasswordSecondFragmentProvider_ContributeFindPasswordSecondFragment {

    public interface FindPasswordSecondFragmentSubcomponent
        extends AndroidInjector<com.gh.zqzs.view.me.ForgetPassword.FindPasswordSecondFragment> {
        abstract class Builder extends AndroidInjector.Builder<com.gh.zqzs.view.me.ForgetPassword.FindPasswordSecondFragment> {}
    }
}
