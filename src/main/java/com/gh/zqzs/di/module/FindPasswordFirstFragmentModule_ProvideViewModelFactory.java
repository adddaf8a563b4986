/*
 * Dagger factory for FindPasswordFirstViewModel: get resolves the Application, ApiService and
 * AppExecutor providers and passes them to
 * FindPasswordFirstFragmentModule.provideFindPasswordFirstViewModel. Nothing is cached here, so
 * each get returns whatever the module builds from fresh provider lookups. A null view model
 * throws NullPointerException with the message shown.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.me.ForgetPassword.FindPasswordFirstViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FindPasswordFirstFragmentModule_ProvideViewModelFactory implements Factory<FindPasswordFirstViewModel> {
    private FindPasswordFirstFragmentModule module;
    private Provider<Application> applicationProvider;
    private Provider<ApiService> apiServiceProvider;
    private Provider<AppExecutor> executorProvider;

    public FindPasswordFirstFragmentModule_ProvideViewModelFactory(FindPasswordFirstFragmentModule module,
            Provider<Application> applicationProvider, Provider<ApiService> apiServiceProvider,
            Provider<AppExecutor> executorProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.executorProvider = executorProvider;
    }

    public FindPasswordFirstViewModel provideViewModel() {
        // Java evaluates the arguments left to right, so the application provider runs first; if
        // one provider throws, the later ones are not called and the module method never runs.
        return Preconditions.checkNotNull(this.module.provideFindPasswordFirstViewModel(
                this.applicationProvider.get(), this.apiServiceProvider.get(), this.executorProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FindPasswordFirstViewModel get() {
        return this.provideViewModel();
    }

    /**
     * Static path for callers that already hold the three values; it applies the same null check
     * without touching any provider.
     */
    public static FindPasswordFirstViewModel proxyProvideViewModel(FindPasswordFirstFragmentModule module, Application application, ApiService apiService, AppExecutor executor) {
        return Preconditions.checkNotNull(module.provideFindPasswordFirstViewModel(application, apiService, executor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
