/*
 * Produces a SearchViewModel from an Application, an ApiService and an AppExecutor, each drawn
 * from a Provider and passed to SearchFragmentModule.provideSearchViewModel. get forwards to
 * createViewModel. The static proxy runs the same module method on values the caller already
 * holds. A null result on either path is rejected by Preconditions.checkNotNull.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.search.SearchViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchFragmentModule_ProvideViewModelFactory
    implements Factory<SearchViewModel> {
  private SearchFragmentModule module;

  private Provider<Application> applicationProvider;

  private Provider<ApiService> apiServiceProvider;

  private Provider<AppExecutor> appExecutorProvider;

  @Override
  public SearchViewModel get() {
    return createViewModel();
  }

  /**
   * Evaluates the three providers left to right before entering the module, and keeps no result.
   * Each get therefore triggers a new module call, and a null return throws with the message
   * given.
   */
  public SearchViewModel createViewModel() {
    return
        Preconditions.checkNotNull(
            module.provideSearchViewModel(
                applicationProvider.get(), apiServiceProvider.get(), appExecutorProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /** Proxies {@link SearchFragmentModule#provideSearchViewModel(Application, ApiService, AppExecutor)}. */
  public static SearchViewModel proxyProvideViewModel(
      final SearchFragmentModule instance,
      final Application application,
      final ApiService apiService,
      final AppExecutor appExecutor) {
    return
        Preconditions.checkNotNull(
            instance.provideSearchViewModel(application, apiService, appExecutor),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
