package com.gh.zqzs.di.provider;

import dagger.android.AndroidInjector;

public abstract class SearchFragmentProvider_ProvideSearchFragment {

    /**
     * Subcomponent that injects the members of SearchFragment, created through its abstract
     * Builder.
     */
    public interface SearchFragmentSubcomponent
        extends AndroidInjector<com.gh.zqzs.view.search.SearchFragment> {
        abstract class Builder extends AndroidInjector.Builder<com.gh.zqzs.view.search.SearchFragment> {}
    }
}
