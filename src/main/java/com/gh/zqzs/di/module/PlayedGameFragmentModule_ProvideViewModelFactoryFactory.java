/*
 * Wraps a PlayedGameViewModel into a ViewModelProviderFactory through
 * PlayedGameFragmentModule.providePlayedGameViewModelFactory. The module and a Provider of the
 * view model are fixed at construction. Each get resolves the provider and calls the module anew,
 * with no caching in this class. The static proxy performs the same wrapping when the caller
 * already has the module and view model, and both paths refuse a null factory.
 */
package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.game.played.PlayedGameViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayedGameFragmentModule_ProvideViewModelFactoryFactory
    implements Factory<ViewModelProviderFactory<PlayedGameViewModel>> {
  private PlayedGameFragmentModule module;

  private Provider<PlayedGameViewModel> viewModelProvider;

  /**
   * Holds the module and provider for later use; neither is validated here.
   */
  public PlayedGameFragmentModule_ProvideViewModelFactoryFactory(
      PlayedGameFragmentModule module, Provider<PlayedGameViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelProviderFactory<PlayedGameViewModel> get() {
    return createViewModelFactory();
  }

  /**
   * Evaluates viewModelProvider.get() first, then passes the result to the module. An exception
   * from the provider therefore prevents the module call entirely.
   */
  public ViewModelProviderFactory<PlayedGameViewModel> createViewModelFactory() {
    return
        Preconditions.checkNotNull(
            module.providePlayedGameViewModelFactory(viewModelProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /** Proxies {@link PlayedGameFragmentModule#providePlayedGameViewModelFactory(PlayedGameViewModel)}. */
  public static ViewModelProviderFactory<PlayedGameViewModel> proxyProvideViewModelFactory(
      final PlayedGameFragmentModule instance, final PlayedGameViewModel viewModel) {
    return
        Preconditions.checkNotNull(
            instance.providePlayedGameViewModelFactory(viewModel),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
