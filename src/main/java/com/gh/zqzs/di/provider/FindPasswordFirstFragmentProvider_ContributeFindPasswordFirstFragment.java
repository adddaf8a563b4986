/*
 * Declares the Dagger subcomponent that performs member injection on FindPasswordFirstFragment,
 * plus the AndroidInjector.Builder subclass through which that subcomponent is built.
 */
package com.gh.zqzs.di.provider;

import dagger.android.AndroidInjector;

public abstract class FindPasswordFirstFragmentProvider_ContributeFindPasswordFirstFragment {

    public interface FindPasswordFirstFragmentSubcomponent
        extends AndroidInjector<com.gh.zqzs.view.me.ForgetPassword.FindPasswordFirstFragment> {
        abstract class Builder extends AndroidInjector.Builder<com.gh.zqzs.view.me.ForgetPassword.FindPasswordFirstFragment> {}
    }
}
