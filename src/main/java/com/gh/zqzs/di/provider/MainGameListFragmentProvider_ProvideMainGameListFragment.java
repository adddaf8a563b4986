/*
 * Declares a Dagger subcomponent that injects MainGameListFragment, along with the
 * AndroidInjector.Builder subclass that builds it.
 */
package com.gh.zqzs.di.provider;

import dagger.android.AndroidInjector;

public abstract class MainGameListFragmentProvider_ProvideMainGameListFragment {

    public interface MainGameListFragmentSubcomponent
        extends AndroidInjector<com.gh.zqzs.view.game.MainGameListFragment> {
        abstract class Builder extends AndroidInjector.Builder<com.gh.zqzs.view.game.MainGameListFragment> {}
    }
}
