package com.gh.zqzs.view.game;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class GameListFragment_MembersInjector {

    /**
     * Assigns factory directly, so that field must be non-private in this package.
     */
    public static void injectViewModelFactory(GameListFragment instance,
                                              ViewModelProviderFactory<GameListViewModel> viewModelFactory) {
        instance.factory = viewModelFactory;
    }
}
