package com.gh.zqzs.di.provider;

import dagger.android.AndroidInjector;

public abstract class GameListFragmentProvider_ContributeGameListFragment {

    /**
     * Subcomponent that injects the members of GameListFragment, created through its abstract
     * Builder.
     */
    public interface GameListFragmentSubcomponent
        extends AndroidInjector<com.gh.zqzs.view.game.GameListFragment> {
        abstract class Builder extends AndroidInjector.Builder<com.gh.zqzs.view.game.GameListFragment> {}
    }
}
