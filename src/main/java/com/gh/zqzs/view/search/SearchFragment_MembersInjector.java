/*
 * Writes the given view-model factory into the fragment's factory field before the fragment uses
 * it.
 */
package com.gh.zqzs.view.search;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class SearchFragment_MembersInjector {
  public static void injectViewModelFactory(SearchFragment instance,
      ViewModelProviderFactory<SearchViewModel> viewModelFactory) {
    instance.factory = viewModelFactory;
  }
}
