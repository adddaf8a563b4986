/*
 * Writes the given view-model factory into the fragment's factory field; it must run before the
 * fragment reads it.
 */
package com.gh.zqzs.view.me.ForgetPassword;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class FindPasswordSecondFragment_MembersInjector {
  public static void injectViewModelFactory(
      FindPasswordSecondFragment instance,
      ViewModelProviderFactory<FindPasswordSecondViewModel> factory) {
    instance.factory = factory;
  }
}
