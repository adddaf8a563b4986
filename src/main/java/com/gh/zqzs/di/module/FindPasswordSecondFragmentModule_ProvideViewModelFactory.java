/*
 * Dagger factory for FindPasswordSecondViewModel: get reads the Application, ApiService and
 * AppExecutor providers and passes the three values to
 * FindPasswordSecondFragmentModule.provideFindPasswordSecondViewModel. The factory keeps no
 * instance, so each get goes through the module again. A null view model throws
 * NullPointerException with the message shown.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.me.ForgetPassword.FindPasswordSecondViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FindPasswordSecondFragmentModule_ProvideViewModelFactory implements Factory<FindPasswordSecondViewModel> {
    private FindPasswordSecondFragmentModule module;
    private Provider<Application> applicationProvider;
    private Provider<ApiService> apiServiceProvider;
    private Provider<AppExecutor> executorProvider;

    public FindPasswordSecondFragmentModule_ProvideViewModelFactory(FindPasswordSecondFragmentModule module,
            Provider<Application> applicationProvider, Provider<ApiService> apiServiceProvider,
            Provider<AppExecutor> executorProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.executorProvider = executorProvider;
    }

    public FindPasswordSecondViewModel provideViewModel() {
        // The providers run left to right as Java evaluates arguments; an exception from any of
        // them stops the call before the module method is reached.
        return Preconditions.checkNotNull(this.module.provideFindPasswordSecondViewModel(
                this.applicationProvider.get(), this.apiServiceProvider.get(), this.executorProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FindPasswordSecondViewModel get() {
        return this.provideViewModel();
    }

    /**
     * Static entry for callers holding the module and all three values; it skips the providers but
     * keeps the null check.
     */
    public static FindPasswordSecondViewModel proxyProvideViewModel(FindPasswordSecondFragmentModule module, Application application, ApiService apiService, AppExecutor executor) {
        return Preconditions.checkNotNull(module.provideFindPasswordSecondViewModel(application, apiService, executor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
