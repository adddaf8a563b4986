/*
 * Turns a RebateViewModel into a ViewModelProviderFactory by way of
 * RebateFragmentModule.provideRebateViewModelFactory. The constructor fixes the module and a
 * Provider of the view model. get then delegates to createViewModelFactory, which reads that
 * provider at call time. The static proxy offers the same conversion for a caller holding both
 * objects directly, and each route throws on a null factory.
 */
package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.rebate.RebateViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RebateFragmentModule_ProvideViewModelFactoryFactory
    implements Factory<ViewModelProviderFactory<RebateViewModel>> {
  private RebateFragmentModule module;

  private Provider<RebateViewModel> viewModelProvider;

  /**
   * Stores the arguments as passed; a null here is not detected until get runs.
   */
  public RebateFragmentModule_ProvideViewModelFactoryFactory(RebateFragmentModule module,
      Provider<RebateViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelProviderFactory<RebateViewModel> get() {
    return createViewModelFactory();
  }

  /**
   * Queries viewModelProvider on each invocation and keeps nothing, so every get re-enters the
   * module method.
   */
  public ViewModelProviderFactory<RebateViewModel> createViewModelFactory() {
    return
        Preconditions.checkNotNull(
            module.provideRebateViewModelFactory(viewModelProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /** Proxies {@link RebateFragmentModule#provideRebateViewModelFactory(RebateViewModel)}. */
  public static ViewModelProviderFactory<RebateViewModel> proxyProvideViewModelFactory(
      final RebateFragmentModule instance, final RebateViewModel viewModel) {
    return
        Preconditions.checkNotNull(
            instance.provideRebateViewModelFactory(viewModel),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
