package com.gh.zqzs.view.rebate;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

/**
 * The parameter is named factory but is stored in the fragment's viewModelFactory field.
 */
public final class RebateListFragment_MembersInjector {
  public static void injectViewModelFactory(RebateListFragment instance,
      ViewModelProviderFactory<RebateListViewModel> factory) {
    instance.viewModelFactory = factory;
  }
}
