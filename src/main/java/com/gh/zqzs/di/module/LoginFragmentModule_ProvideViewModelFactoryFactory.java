/*
 * Supplies a ViewModelProviderFactory for LoginViewModel. It takes a view model from
 * viewModelProvider and passes it to LoginFragmentModule.provideLoginViewModelFactory. The
 * instance path (get, then createViewModelFactory) and the static proxy share one null check. A
 * null from the module method therefore becomes a NullPointerException with the fixed message
 * instead of reaching the caller.
 */
package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.me.LoginViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginFragmentModule_ProvideViewModelFactoryFactory
    implements Factory<ViewModelProviderFactory<LoginViewModel>> {
  private LoginFragmentModule module;

  private Provider<LoginViewModel> viewModelProvider;

  @Override
  public ViewModelProviderFactory<LoginViewModel> get() {
    return createViewModelFactory();
  }

  /**
   * Pulls a value from viewModelProvider on each call and then invokes the module method. Nothing
   * is cached here, so repeated get calls reach the module again.
   */
  public ViewModelProviderFactory<LoginViewModel> createViewModelFactory() {
    return
        Preconditions.checkNotNull(
            module.provideLoginViewModelFactory(viewModelProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /** Proxies {@link LoginFragmentModule#provideLoginViewModelFactory(LoginViewModel)}. */
  public static ViewModelProviderFactory<LoginViewModel> proxyProvideViewModelFactory(
      final LoginFragmentModule instance, final LoginViewModel viewModel) {
    // Bypasses any Provider: the caller hands in both the module and the view model, and only the
    // null check is added.
    return
        Preconditions.checkNotNull(
            instance.provideLoginViewModelFactory(viewModel),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
