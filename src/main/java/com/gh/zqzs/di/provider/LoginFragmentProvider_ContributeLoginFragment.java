package com.gh.zqzs.di.provider;

import dagger.android.AndroidInjector;

public abstract class LoginFragmentProvider_ContributeLoginFragment {

    /**
     * Subcomponent that injects the members of LoginFragment, created through its abstract
     * Builder.
     */
    public interface LoginFragmentSubcomponent
        extends AndroidInjector<com.gh.zqzs.view.me.LoginFragment> {
        abstract class Builder extends AndroidInjector.Builder<com.gh.zqzs.view.me.LoginFragment> {}
    }
}
