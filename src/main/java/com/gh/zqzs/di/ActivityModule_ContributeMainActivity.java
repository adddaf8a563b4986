package com.gh.zqzs.di;

import dagger.android.AndroidInjector;

public abstract class ActivityModule_ContributeMainActivity {

    /**
     * Subcomponent that injects the members of MainActivity, created through its abstract
     * Builder.
     */
    public interface MainActivitySubcomponent
        extends AndroidInjector<com.gh.zqzs.view.MainActivity> {
        abstract class Builder extends AndroidInjector.Builder<com.gh.zqzs.view.MainActivity> {}
    }
}
