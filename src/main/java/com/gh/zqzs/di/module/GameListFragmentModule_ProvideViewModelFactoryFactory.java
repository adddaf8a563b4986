/*
 * Dagger factory for the GameListViewModel provider factory: each get pulls a view model from its
 * provider and has GameListFragmentModule wrap it. A null result throws NullPointerException with
 * the message shown.
 */
package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.game.GameListViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameListFragmentModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProviderFactory<GameListViewModel>> {
    private GameListFragmentModule module;
    private Provider<GameListViewModel> viewModelProvider;

    public ViewModelProviderFactory<GameListViewModel> provideViewModelFactory() {
        return Preconditions.checkNotNull(this.module.provideGameListViewModelFactory(this.viewModelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ViewModelProviderFactory<GameListViewModel> get() {
        return this.provideViewModelFactory();
    }

    /**
     * Static variant taking the view model directly; the provider is skipped and the null check
     * kept.
     */
    public static ViewModelProviderFactory<GameListViewModel> proxyProvideViewModelFactory(GameListFragmentModule module, GameListViewModel viewModel) {
        return Preconditions.checkNotNull(module.provideGameListViewModelFactory(viewModel), "Cannot return null from a non-@Nullable @Provides method");
    }
}
