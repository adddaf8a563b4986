package com.gh.zqzs.di.provider;

import dagger.android.AndroidInjector;

public abstract class DownloadFragmentProvider_ProvideDownloadManagerFragment {

    /**
     * Subcomponent that injects the members of DownloadManagerFragment, created through its abstract
     * Builder.
     */
    public interface DownloadManagerFragmentSubcomponent
        extends AndroidInjector<com.gh.zqzs.view.download.DownloadManagerFragment> {
        abstract class Builder extends AndroidInjector.Builder<com.gh.zqzs.view.download.DownloadManagerFragment> {}
    }
}
