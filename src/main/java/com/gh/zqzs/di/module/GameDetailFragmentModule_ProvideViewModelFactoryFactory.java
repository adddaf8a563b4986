/*
 * Dagger factory for the GameDetailViewModel provider factory: each get takes a view model from
 * its provider and lets GameDetailFragmentModule wrap it. A null result throws
 * NullPointerException with the message shown.
 */
package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.game.gamedetail.GameDetailViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameDetailFragmentModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProviderFactory<GameDetailViewModel>> {
    private GameDetailFragmentModule module;
    private Provider<GameDetailViewModel> viewModelProvider;

    public ViewModelProviderFactory<GameDetailViewModel> provideViewModelFactory() {
        return Preconditions.checkNotNull(this.module.provideGameDetailViewModelFactory(this.viewModelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ViewModelProviderFactory<GameDetailViewModel> get() {
        return this.provideViewModelFactory();
    }

    /**
     * Static variant for a view model that already exists; it bypasses the provider and keeps the
     * null check.
     */
    public static ViewModelProviderFactory<GameDetailViewModel> proxyProvideViewModelFactory(GameDetailFragmentModule module, GameDetailViewModel viewModel) {
        return Preconditions.checkNotNull(module.provideGameDetailViewModelFactory(viewModel), "Cannot return null from a non-@Nullable @Provides method");
    }
}
