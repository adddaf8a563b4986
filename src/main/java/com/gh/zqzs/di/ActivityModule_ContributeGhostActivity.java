package com.gh.zqzs.di;

import dagger.android.AndroidInjector;

public abstract class ActivityModule_ContributeGhostActivity {

    /**
     * Subcomponent that injects the members of GhostActivity, created through its abstract
     * Builder.
     */
    public interface GhostActivitySubcomponent
        extends AndroidInjector<com.gh.zqzs.common.view.GhostActivity> {
        abstract class Builder extends AndroidInjector.Builder<com.gh.zqzs.common.view.GhostActivity> {}
    }
}
