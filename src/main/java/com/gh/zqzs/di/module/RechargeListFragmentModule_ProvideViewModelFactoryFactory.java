/*
 * Supplies a ViewModelProviderFactory for RechargeListViewModel by passing the view model from
 * viewModelProvider into RechargeListFragmentModule.provideRechargeListViewModelFactory. get
 * delegates to createViewModelFactory. The static proxy offers the same module call with explicit
 * inputs, and both reject a null result using Preconditions.checkNotNull.
 */
package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.me.recharge.RechargeListViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RechargeListFragmentModule_ProvideViewModelFactoryFactory
    implements Factory<ViewModelProviderFactory<RechargeListViewModel>> {
  private RechargeListFragmentModule module;

  private Provider<RechargeListViewModel> viewModelProvider;

  @Override
  public ViewModelProviderFactory<RechargeListViewModel> get() {
    return createViewModelFactory();
  }

  /**
   * Reads viewModelProvider fresh on each call and stores nothing, so the module method runs once
   * per get. If the provider throws, the module is never called.
   */
  public ViewModelProviderFactory<RechargeListViewModel> createViewModelFactory() {
    return
        Preconditions.checkNotNull(
            module.provideRechargeListViewModelFactory(viewModelProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /** Proxies {@link RechargeListFragmentModule#provideRechargeListViewModelFactory(RechargeListViewModel)}. */
  public static ViewModelProviderFactory<RechargeListViewModel> proxyProvideViewModelFactory(
      final RechargeListFragmentModule instance, final RechargeListViewModel viewModel) {
    return
        Preconditions.checkNotNull(
            instance.provideRechargeListViewModelFactory(viewModel),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
