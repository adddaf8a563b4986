/*
 * Creates a PlayedGameViewModel by drawing an Application, an ApiService and an AppExecutor from
 * three providers and passing them to PlayedGameFragmentModule.providePlayedGameViewModel. The
 * constructor captures the module and providers. get forwards to createViewModel, which resolves
 * the providers at call time rather than at construction. The static proxy runs the same module
 * method on arguments the caller supplies, and both paths apply the same non-null check.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.game.played.PlayedGameViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayedGameFragmentModule_ProvideViewModelFactory
    implements Factory<PlayedGameViewModel> {
  private PlayedGameFragmentModule module;

  private Provider<Application> applicationProvider;

  private Provider<ApiService> apiServiceProvider;

  private Provider<AppExecutor> appExecutorProvider;

  /**
   * Only keeps references; no provider is queried here. Construction therefore cannot fail on a
   * dependency that is not yet available, and any such failure appears on the first get instead.
   */
  public PlayedGameFragmentModule_ProvideViewModelFactory(PlayedGameFragmentModule module,
      Provider<Application> applicationProvider, Provider<ApiService> apiServiceProvider,
      Provider<AppExecutor> appExecutorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.appExecutorProvider = appExecutorProvider;
  }

  @Override
  public PlayedGameViewModel get() {
    return createViewModel();
  }

  /**
   * Argument evaluation order matters if providers have side effects: applicationProvider, then
   * apiServiceProvider, then appExecutorProvider are called, and only then the module method. A
   * null return from the module turns into a NullPointerException carrying the message below.
   */
  public PlayedGameViewModel createViewModel() {
    return
        Preconditions.checkNotNull(
            module.providePlayedGameViewModel(
                applicationProvider.get(), apiServiceProvider.get(), appExecutorProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /** Proxies {@link PlayedGameFragmentModule#providePlayedGameViewModel(Application, ApiService, AppExecutor)}. */
  public static PlayedGameViewModel proxyProvideViewModel(
      final PlayedGameFragmentModule instance,
      final Application application,
      final ApiService apiService,
      final AppExecutor appExecutor) {
    // Applies the same null rule as createViewModel, but the three inputs arrive already resolved,
    // so no Provider is touched.
    return
        Preconditions.checkNotNull(
            instance.providePlayedGameViewModel(application, apiService, appExecutor),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
