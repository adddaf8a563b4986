/*
 * Wraps a RebateListViewModel taken from viewModelProvider into a ViewModelProviderFactory via
 * RebateListFragmentModule.provideRebateListViewModelFactory. get hands off to
 * createViewModelFactory, which reads the module and provider fields on each call. The static
 * proxy reaches the same module method with explicit arguments, and both reject a null factory.
 */
package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.rebate.RebateListViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RebateListFragmentModule_ProvideViewModelFactoryFactory
    implements Factory<ViewModelProviderFactory<RebateListViewModel>> {
  private RebateListFragmentModule module;

  private Provider<RebateListViewModel> viewModelProvider;

  @Override
  public ViewModelProviderFactory<RebateListViewModel> get() {
    return createViewModelFactory();
  }

  /**
   * The provider is resolved before the module is entered, and no result is kept between calls. A
   * null from the module becomes a NullPointerException with the fixed message.
   */
  public ViewModelProviderFactory<RebateListViewModel> createViewModelFactory() {
    return
        Preconditions.checkNotNull(
            module.provideRebateListViewModelFactory(viewModelProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /** Proxies {@link RebateListFragmentModule#provideRebateListViewModelFactory(RebateListViewModel)}. */
  public static ViewModelProviderFactory<RebateListViewModel> proxyProvideViewModelFactory(
      final RebateListFragmentModule instance, final RebateListViewModel viewModel) {
    return
        Preconditions.checkNotNull(
            instance.provideRebateListViewModelFactory(viewModel),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
