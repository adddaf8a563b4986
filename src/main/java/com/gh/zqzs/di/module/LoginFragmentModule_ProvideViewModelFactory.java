/*
 * Dagger factory for LoginViewModel: provideViewModel reads the Application, ApiService and
 * AppExecutor providers and passes the values to LoginFragmentModule.provideLoginViewModel, and
 * get delegates to it. A null view model throws NullPointerException with the message shown.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.me.LoginViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginFragmentModule_ProvideViewModelFactory implements Factory<LoginViewModel> {
    private LoginFragmentModule module;
    private Provider<Application> applicationProvider;
    private Provider<ApiService> apiServiceProvider;
    private Provider<AppExecutor> executorProvider;

    public LoginViewModel provideViewModel() {
        return Preconditions.checkNotNull(this.module.provideLoginViewModel(
                this.applicationProvider.get(), this.apiServiceProvider.get(), this.executorProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public LoginViewModel get() {
        return this.provideViewModel();
    }

    /**
     * Static route for callers holding the module and all three values; it bypasses the providers
     * and applies the same null check.
     */
    public static LoginViewModel proxyProvideViewModel(LoginFragmentModule module, Application application, ApiService apiService, AppExecutor executor) {
        return Preconditions.checkNotNull(module.provideLoginViewModel(application, apiService, executor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
