/*
 * Dagger factory for ApiService: each get pulls a Retrofit from the injected provider and hands it
 * to AppModule.provideApiService. A null from the module throws NullPointerException with the
 * message shown.
 */
package com.gh.zqzs.di;

import com.gh.zqzs.common.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideApiServiceFactory implements Factory<ApiService> {
    private final AppModule module;
    private final Provider<Retrofit> retrofitProvider;

    public AppModule_ProvideApiServiceFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public ApiService provideApiService() {
        // The Retrofit provider is called on every invocation, so whether one Retrofit is reused
        // depends on that provider, not on this class.
        return Preconditions.checkNotNull(this.module.provideApiService(this.retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ApiService get() {
        return this.provideApiService();
    }

    public static AppModule_ProvideApiServiceFactory create(AppModule module, Provider<Retrofit> retrofitProvider) {
        return new AppModule_ProvideApiServiceFactory(module, retrofitProvider);
    }
}
