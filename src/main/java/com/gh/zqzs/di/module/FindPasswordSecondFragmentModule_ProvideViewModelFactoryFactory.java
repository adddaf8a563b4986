/*
 * Dagger factory producing the ViewModelProviderFactory for FindPasswordSecondViewModel. Each get
 * takes a view model from its provider and passes it to
 * FindPasswordSecondFragmentModule.provideFindPasswordSecondViewModelFactory. No result is cached,
 * and a null one throws NullPointerException with the message shown.
 */
package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.me.ForgetPassword.FindPasswordSecondViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FindPasswordSecondFragmentModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProviderFactory<FindPasswordSecondViewModel>> {
    private FindPasswordSecondFragmentModule module;
    private Provider<FindPasswordSecondViewModel> viewModelProvider;

    public FindPasswordSecondFragmentModule_ProvideViewModelFactoryFactory(FindPasswordSecondFragmentModule module,
            Provider<FindPasswordSecondViewModel> viewModelProvider) {
        this.module = module;
        this.viewModelProvider = viewModelProvider;
    }

    public ViewModelProviderFactory<FindPasswordSecondViewModel> provideViewModelFactory() {
        // Because the view model provider is consulted on each call, two factories from this class
        // share a view model only if that provider returns the same one.
        return Preconditions.checkNotNull(this.module.provideFindPasswordSecondViewModelFactory(this.viewModelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ViewModelProviderFactory<FindPasswordSecondViewModel> get() {
        return this.provideViewModelFactory();
    }

    /**
     * Static variant for an existing view model; it bypasses the provider and keeps the same null
     * check.
     */
    public static ViewModelProviderFactory<FindPasswordSecondViewModel> proxyProvideViewModelFactory(FindPasswordSecondFragmentModule module, FindPasswordSecondViewModel viewModel) {
        return Preconditions.checkNotNull(module.provideFindPasswordSecondViewModelFactory(viewModel), "Cannot return null from a non-@Nullable @Provides method");
    }
}
