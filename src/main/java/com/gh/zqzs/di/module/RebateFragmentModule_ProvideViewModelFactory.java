/*
 * Produces a RebateViewModel by resolving an Application, an ApiService and an AppExecutor from
 * three providers and handing them to RebateFragmentModule.provideRebateViewModel. State is set
 * once in the constructor and read on each get, which forwards to createViewModel. The static
 * proxy reaches the same module method with caller-supplied arguments. Both paths guard against a
 * null result with Preconditions.checkNotNull, which throws instead of returning null.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.rebate.RebateViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RebateFragmentModule_ProvideViewModelFactory
    implements Factory<RebateViewModel> {
  private RebateFragmentModule module;

  private Provider<Application> applicationProvider;

  private Provider<ApiService> apiServiceProvider;

  private Provider<AppExecutor> appExecutorProvider;

  /**
   * Captures the module and the three providers without calling them. Resolving a dependency is
   * deferred until createViewModel runs.
   */
  public RebateFragmentModule_ProvideViewModelFactory(RebateFragmentModule module,
      Provider<Application> applicationProvider, Provider<ApiService> apiServiceProvider,
      Provider<AppExecutor> appExecutorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.appExecutorProvider = appExecutorProvider;
  }

  @Override
  public RebateViewModel get() {
    return createViewModel();
  }

  /**
   * The providers are asked in declaration order (application, apiService, appExecutor) on every
   * call. Because this class stores no result, two get calls trigger two module invocations. A
   * null return raises a NullPointerException with the message shown.
   */
  public RebateViewModel createViewModel() {
    return
        Preconditions.checkNotNull(
            module.provideRebateViewModel(
                applicationProvider.get(), apiServiceProvider.get(), appExecutorProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /** Proxies {@link RebateFragmentModule#provideRebateViewModel(Application, ApiService, AppExecutor)}. */
  public static RebateViewModel proxyProvideViewModel(
      final RebateFragmentModule instance,
      final Application application,
      final ApiService apiService,
      final AppExecutor appExecutor) {
    // Same module call and null check as createViewModel, but with the inputs passed in rather
    // than pulled from providers.
    return
        Preconditions.checkNotNull(
            instance.provideRebateViewModel(application, apiService, appExecutor),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
