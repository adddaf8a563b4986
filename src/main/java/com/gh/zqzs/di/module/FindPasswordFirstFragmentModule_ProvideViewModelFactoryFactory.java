/*
 * Dagger factory producing the ViewModelProviderFactory for FindPasswordFirstViewModel. Each get
 * resolves a view model from its provider and hands it to
 * FindPasswordFirstFragmentModule.provideFindPasswordFirstViewModelFactory. Nothing is cached, and
 * a null result throws NullPointerException with the message shown.
 */
package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.me.ForgetPassword.FindPasswordFirstViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FindPasswordFirstFragmentModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProviderFactory<FindPasswordFirstViewModel>> {
    private FindPasswordFirstFragmentModule module;
    private Provider<FindPasswordFirstViewModel> viewModelProvider;

    public FindPasswordFirstFragmentModule_ProvideViewModelFactoryFactory(FindPasswordFirstFragmentModule module,
            Provider<FindPasswordFirstViewModel> viewModelProvider) {
        this.module = module;
        this.viewModelProvider = viewModelProvider;
    }

    public ViewModelProviderFactory<FindPasswordFirstViewModel> provideViewModelFactory() {
        // The view model is fetched before the module runs, so an exception from its provider
        // means the module method is never called.
        return Preconditions.checkNotNull(this.module.provideFindPasswordFirstViewModelFactory(this.viewModelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ViewModelProviderFactory<FindPasswordFirstViewModel> get() {
        return this.provideViewModelFactory();
    }

    /**
     * Static variant taking the view model directly; no provider is involved and the same null
     * check applies.
     */
    public static ViewModelProviderFactory<FindPasswordFirstViewModel> proxyProvideViewModelFactory(FindPasswordFirstFragmentModule module, FindPasswordFirstViewModel viewModel) {
        return Preconditions.checkNotNull(module.provideFindPasswordFirstViewModelFactory(viewModel), "Cannot return null from a non-@Nullable @Provides method");
    }
}
