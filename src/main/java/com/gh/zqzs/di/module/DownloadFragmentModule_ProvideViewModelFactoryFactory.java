/*
 * Dagger factory for the ViewModelProviderFactory around DownloadViewModel. Each get first obtains
 * a view model from its provider, then has DownloadFragmentModule wrap it. A null result throws
 * NullPointerException with the message shown.
 */
package com.gh.zqzs.di.module;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.view.download.DownloadViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DownloadFragmentModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProviderFactory<DownloadViewModel>> {
    private DownloadFragmentModule module;
    private Provider<DownloadViewModel> viewModelProvider;

    public DownloadFragmentModule_ProvideViewModelFactoryFactory(DownloadFragmentModule module,
            Provider<DownloadViewModel> viewModelProvider) {
        this.module = module;
        this.viewModelProvider = viewModelProvider;
    }

    public ViewModelProviderFactory<DownloadViewModel> provideViewModelFactory() {
        // The view model is fetched anew on every call, so each returned factory wraps whatever
        // that provider yields at that moment.
        return Preconditions.checkNotNull(this.module.provideDownloadViewModelFactory(this.viewModelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ViewModelProviderFactory<DownloadViewModel> get() {
        return this.provideViewModelFactory();
    }

    /**
     * Static variant for a view model that is already built; it touches no provider and keeps the
     * null check.
     */
    public static ViewModelProviderFactory<DownloadViewModel> proxyProvideViewModelFactory(DownloadFragmentModule module, DownloadViewModel viewModel) {
        return Preconditions.checkNotNull(module.provideDownloadViewModelFactory(viewModel), "Cannot return null from a non-@Nullable @Provides method");
    }
}
