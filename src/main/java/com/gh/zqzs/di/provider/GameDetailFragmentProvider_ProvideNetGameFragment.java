/*
 * Declares a Dagger subcomponent for member injection into GameDetailFragment, with a matching
 * AndroidInjector.Builder subclass used to create it.
 */
package com.gh.zqzs.di.provider;

import dagger.android.AndroidInjector;

public abstract class GameDetailFragmentProvider_ProvideNetGameFragment {

    public interface GameDetailFragmentSubcomponent
        extends AndroidInjector<com.gh.zqzs.view.game.gamedetail.GameDetailFragment> {
        abstract class Builder extends AndroidInjector.Builder<com.gh.zqzs.view.game.gamedetail.GameDetailFragment> {}
    }
}
