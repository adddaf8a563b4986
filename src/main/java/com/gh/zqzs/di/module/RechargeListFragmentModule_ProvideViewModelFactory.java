/*
 * Builds a RechargeListViewModel by pulling an Application, an ApiService and an AppExecutor from
 * three providers and giving them to RechargeListFragmentModule.provideRechargeListViewModel. get
 * is a direct forward to createViewModel. The static proxy performs the same module call on
 * caller-supplied values. Both paths ensure a null view model is turned into a
 * NullPointerException rather than returned.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.me.recharge.RechargeListViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RechargeListFragmentModule_ProvideViewModelFactory
    implements Factory<RechargeListViewModel> {
  private RechargeListFragmentModule module;

  private Provider<Application> applicationProvider;

  private Provider<ApiService> apiServiceProvider;

  private Provider<AppExecutor> appExecutorProvider;

  @Override
  public RechargeListViewModel get() {
    return createViewModel();
  }

  /**
   * Provider calls happen in argument order (application, apiService, appExecutor) on every
   * invocation, ahead of the module call. This class caches nothing, so repeated gets go through
   * the module each time.
   */
  public RechargeListViewModel createViewModel() {
    return
        Preconditions.checkNotNull(
            module.provideRechargeListViewModel(
                applicationProvider.get(), apiServiceProvider.get(), appExecutorProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /** Proxies {@link RechargeListFragmentModule#provideRechargeListViewModel(Application, ApiService, AppExecutor)}. */
  public static RechargeListViewModel proxyProvideViewModel(
      final RechargeListFragmentModule instance,
      final Application application,
      final ApiService apiService,
      final AppExecutor appExecutor) {
    return
        Preconditions.checkNotNull(
            instance.provideRechargeListViewModel(application, apiService, appExecutor),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
