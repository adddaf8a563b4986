/*
 * Creates a RebateListViewModel from an Application, an ApiService and an AppExecutor, each
 * resolved from its own Provider and passed to
 * RebateListFragmentModule.provideRebateListViewModel. The constructor only records the module and
 * providers. The first real work happens when get calls createViewModel. The static proxy skips
 * the providers and takes the values directly, and both routes reject a null view model via
 * Preconditions.checkNotNull.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.rebate.RebateListViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RebateListFragmentModule_ProvideViewModelFactory
    implements Factory<RebateListViewModel> {
  private RebateListFragmentModule module;

  private Provider<Application> applicationProvider;

  private Provider<ApiService> apiServiceProvider;

  private Provider<AppExecutor> appExecutorProvider;

  /**
   * Records references only; no provider or module method is invoked yet.
   */
  public RebateListFragmentModule_ProvideViewModelFactory(RebateListFragmentModule module,
      Provider<Application> applicationProvider, Provider<ApiService> apiServiceProvider,
      Provider<AppExecutor> appExecutorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.appExecutorProvider = appExecutorProvider;
  }

  @Override
  public RebateListViewModel get() {
    return createViewModel();
  }

  /**
   * Resolves applicationProvider, apiServiceProvider and appExecutorProvider in that order, then
   * calls the module. If a provider fails, the later providers and the module are skipped. Nothing
   * is memoized, so each get produces whatever the module returns on that call, and a null result
   * throws with the fixed message.
   */
  public RebateListViewModel createViewModel() {
    return
        Preconditions.checkNotNull(
            module.provideRebateListViewModel(
                applicationProvider.get(), apiServiceProvider.get(), appExecutorProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /** Proxies {@link RebateListFragmentModule#provideRebateListViewModel(Application, ApiService, AppExecutor)}. */
  public static RebateListViewModel proxyProvideViewModel(
      final RebateListFragmentModule instance,
      final Application application,
      final ApiService apiService,
      final AppExecutor appExecutor) {
    // Lets a caller invoke the module with ready values while keeping the same non-null guarantee
    // as the instance path.
    return
        Preconditions.checkNotNull(
            instance.provideRebateListViewModel(application, apiService, appExecutor),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
