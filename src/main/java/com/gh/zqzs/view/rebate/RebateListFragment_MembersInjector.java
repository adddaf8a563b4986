package com.gh.zqzs.view.rebate;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

/**
 * Stores the factory in the fragment's factory field.
 */
public final class RebateListFragment_MembersInjector {
  public static void injectViewModelFactory(RebateListFragment instance,
      ViewModelProviderFactory<RebateListViewModel> factory) {
    instance.factory = factory;
  }
}
