/*
 * Each static method writes one injected dependency into RebateFragment, either the view-model
 * factory or the data-binding component; both must run before the fragment uses those fields.
 */
package com.gh.zqzs.view.rebate;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.di.CompositeDataBindingComponent;

public final class RebateFragment_MembersInjector {
  public static void injectViewModelFactory(RebateFragment instance,
      ViewModelProviderFactory<RebateViewModel> viewModelFactory) {
    instance.factory = viewModelFactory;
  }

  public static void injectDataBindingComponent(RebateFragment instance,
      CompositeDataBindingComponent dataBindingComponent) {
    instance.dataBindingComponent = dataBindingComponent;
  }
}
