/*
 * Dagger factory for DownloadViewModel: get pulls the Application and the AppExecutor from their
 * providers and passes both to DownloadFragmentModule.provideDownloadViewModel. Nothing is cached
 * here. A null view model throws NullPointerException with the message shown.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.view.download.DownloadViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DownloadFragmentModule_ProvideViewModelFactory implements Factory<DownloadViewModel> {
    private DownloadFragmentModule module;
    private Provider<Application> applicationProvider;
    private Provider<AppExecutor> executorProvider;

    public DownloadFragmentModule_ProvideViewModelFactory(DownloadFragmentModule module,
            Provider<Application> applicationProvider, Provider<AppExecutor> executorProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.executorProvider = executorProvider;
    }

    public DownloadViewModel provideViewModel() {
        return Preconditions.checkNotNull(this.module.provideDownloadViewModel(
                this.applicationProvider.get(), this.executorProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DownloadViewModel get() {
        return this.provideViewModel();
    }

    /**
     * Applies the same null check without providers: the caller supplies the module, application
     * and executor directly, so no provider is touched and no factory instance is needed.
     */
    public static DownloadViewModel proxyProvideViewModel(DownloadFragmentModule module, Application application, AppExecutor executor) {
        return Preconditions.checkNotNull(module.provideDownloadViewModel(application, executor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
