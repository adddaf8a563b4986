package com.gh.zqzs.di.provider;

import dagger.android.AndroidInjector;

public abstract class PlayedGameFragmentProvider_ContributePlayedGameListFragment {

    /**
     * Subcomponent that injects the members of PlayedGameListFragment, created through its abstract
     * Builder.
     */
    public interface PlayedGameListFragmentSubcomponent
        extends AndroidInjector<com.gh.zqzs.view.game.played.PlayedGameListFragment> {
        abstract class Builder extends AndroidInjector.Builder<com.gh.zqzs.view.game.played.PlayedGameListFragment> {}
    }
}
