/*
 * Produces a ViewModelProviderFactory for MainGameListViewModel. It draws a view model from the
 * injected Provider and passes it to
 * MainGameListFragmentModule.provideMainGameListViewModelFactory. The constructor fixes the module
 * and the provider once; get and createViewModelFactory then reuse them on every request. The
 * static proxy offers the same module call for a caller that already holds both objects.
 */
package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.game.MainGameListViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainGameListFragmentModule_ProvideViewModelFactoryFactory
    implements Factory<ViewModelProviderFactory<MainGameListViewModel>> {
  private MainGameListFragmentModule module;

  private Provider<MainGameListViewModel> viewModelProvider;

  /**
   * Stores both references exactly as given, with no null check. A null module or provider only
   * shows up as a NullPointerException once get is called.
   */
  public MainGameListFragmentModule_ProvideViewModelFactoryFactory(
      MainGameListFragmentModule module, Provider<MainGameListViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelProviderFactory<MainGameListViewModel> get() {
    return createViewModelFactory();
  }

  /**
   * Asks viewModelProvider for a view model on each call, so whatever that Provider returns, new
   * or shared, is what the module wraps. A null result from the module throws with the fixed
   * message.
   */
  public ViewModelProviderFactory<MainGameListViewModel> createViewModelFactory() {
    return
        Preconditions.checkNotNull(
            module.provideMainGameListViewModelFactory(viewModelProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /** Proxies {@link MainGameListFragmentModule#provideMainGameListViewModelFactory(MainGameListViewModel)}. */
  public static ViewModelProviderFactory<MainGameListViewModel> proxyProvideViewModelFactory(
      final MainGameListFragmentModule instance, final MainGameListViewModel viewModel) {
    return
        Preconditions.checkNotNull(
            instance.provideMainGameListViewModelFactory(viewModel),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
