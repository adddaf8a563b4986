package com.gh.zqzs.view.game.played;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class PlayedGameListFragment_MembersInjector {

    /**
     * Assigns factory directly, so that field must be non-private in this package.
     */
    public static void injectViewModelFactory(PlayedGameListFragment instance,
                                              ViewModelProviderFactory<PlayedGameViewModel> viewModelFactory) {
        instance.factory = viewModelFactory;
    }
}
