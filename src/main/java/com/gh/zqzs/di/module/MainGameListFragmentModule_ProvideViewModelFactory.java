/*
 * Builds a MainGameListViewModel from an Application, an ApiService and an AppExecutor, each taken
 * from its own Provider and passed to MainGameListFragmentModule.provideMainGameListViewModel. get
 * simply delegates to createViewModel. The static proxy takes the module and the three arguments
 * directly and skips the providers. Both routes reject a null result through
 * Preconditions.checkNotNull.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.game.MainGameListViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainGameListFragmentModule_ProvideViewModelFactory
    implements Factory<MainGameListViewModel> {
  private MainGameListFragmentModule module;

  private Provider<Application> applicationProvider;

  private Provider<ApiService> apiServiceProvider;

  private Provider<AppExecutor> appExecutorProvider;

  @Override
  public MainGameListViewModel get() {
    return createViewModel();
  }

  /**
   * The three provider calls run left to right, application first, before the module method is
   * entered. If one of them throws, the module is never reached. No result is kept, so each call
   * builds through the module again.
   */
  public MainGameListViewModel createViewModel() {
    return
        Preconditions.checkNotNull(
            module.provideMainGameListViewModel(
                applicationProvider.get(), apiServiceProvider.get(), appExecutorProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /** Proxies {@link MainGameListFragmentModule#provideMainGameListViewModel(Application, ApiService, AppExecutor)}. */
  public static MainGameListViewModel proxyProvideViewModel(
      final MainGameListFragmentModule instance,
      final Application application,
      final ApiService apiService,
      final AppExecutor appExecutor) {
    return
        Preconditions.checkNotNull(
            instance.provideMainGameListViewModel(application, apiService, appExecutor),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
