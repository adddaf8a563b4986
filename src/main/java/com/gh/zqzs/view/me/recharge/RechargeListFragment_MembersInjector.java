/*
 * Writes the given view-model factory into the fragment's factory field before the fragment uses
 * it.
 */
package com.gh.zqzs.view.me.recharge;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class RechargeListFragment_MembersInjector {
  public static void injectViewModelFactory(RechargeListFragment instance,
      ViewModelProviderFactory<RechargeListViewModel> factory) {
    instance.factory = factory;
  }
}
