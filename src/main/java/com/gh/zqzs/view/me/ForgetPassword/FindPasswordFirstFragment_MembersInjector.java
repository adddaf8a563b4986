/*
 * Writes the given view-model factory into the fragment's factory field; it must run before the
 * fragment reads that field.
 */
package com.gh.zqzs.view.me.ForgetPassword;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class FindPasswordFirstFragment_MembersInjector {
  public static void injectViewModelFactory(
      FindPasswordFirstFragment instance,
      ViewModelProviderFactory<FindPasswordFirstViewModel> viewModelFactory) {
    instance.factory = viewModelFactory;
  }
}
