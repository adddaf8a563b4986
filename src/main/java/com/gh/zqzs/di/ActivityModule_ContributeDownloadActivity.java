package com.gh.zqzs.di;

import dagger.android.AndroidInjector;

public abstract class ActivityModule_ContributeDownloadActivity {

    /**
     * Subcomponent that injects the members of DownloadActivity, created through its abstract
     * Builder.
     */
    public interface DownloadActivitySubcomponent
        extends AndroidInjector<com.gh.zqzs.view.download.DownloadActivity> {
        abstract class Builder extends AndroidInjector.Builder<com.gh.zqzs.view.download.DownloadActivity> {}
    }
}
