package com.gh.zqzs.view.game;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class MainGameListFragment_MembersInjector {

    /**
     * Assigns factory directly, so that field must be non-private in this package.
     */
    public static void injectViewModelFactory(MainGameListFragment instance,
                                              ViewModelProviderFactory<MainGameListViewModel> viewModelFactory) {
        instance.factory = viewModelFactory;
    }
}
