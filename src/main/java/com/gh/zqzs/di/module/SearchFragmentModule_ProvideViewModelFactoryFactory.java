/*
 * Wraps a SearchViewModel from viewModelProvider into a ViewModelProviderFactory through
 * SearchFragmentModule.provideSearchViewModelFactory. get simply calls createViewModelFactory. The
 * static proxy provides the same wrapping for explicit arguments, and both throw on a null
 * factory.
 */
package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.search.SearchViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchFragmentModule_ProvideViewModelFactoryFactory
    implements Factory<ViewModelProviderFactory<SearchViewModel>> {
  private SearchFragmentModule module;

  private Provider<SearchViewModel> viewModelProvider;

  @Override
  public ViewModelProviderFactory<SearchViewModel> get() {
    return createViewModelFactory();
  }

  /**
   * Resolves the provider on every call before invoking the module, so nothing persists between
   * gets.
   */
  public ViewModelProviderFactory<SearchViewModel> createViewModelFactory() {
    return
        Preconditions.checkNotNull(
            module.provideSearchViewModelFactory(viewModelProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /** Proxies {@link SearchFragmentModule#provideSearchViewModelFactory(SearchViewModel)}. */
  public static ViewModelProviderFactory<SearchViewModel> proxyProvideViewModelFactory(
      final SearchFragmentModule instance, final SearchViewModel viewModel) {
    return
        Preconditions.checkNotNull(
            instance.provideSearchViewModelFactory(viewModel),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
