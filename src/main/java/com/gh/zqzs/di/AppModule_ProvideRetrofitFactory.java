/*
 * Dagger factory for Retrofit: each get takes an OkHttpClient from its provider and passes it to
 * AppModule.provideRetrofit. Its output type matches the Retrofit provider that the ApiService
 * factory takes, so the two can form a chain from client to API service. A null result throws
 * NullPointerException with the message shown.
 */
package com.gh.zqzs.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AppModule_ProvideRetrofitFactory implements Factory<Retrofit> {
    private final AppModule module;
    private final Provider<OkHttpClient> okHttpClientProvider;

    public AppModule_ProvideRetrofitFactory(AppModule module, Provider<OkHttpClient> okHttpClientProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    public Retrofit provideRetrofit() {
        return Preconditions.checkNotNull(this.module.provideRetrofit(this.okHttpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Retrofit get() {
        return this.provideRetrofit();
    }

    public static AppModule_ProvideRetrofitFactory create(AppModule module, Provider<OkHttpClient> okHttpClientProvider) {
        return new AppModule_ProvideRetrofitFactory(module, okHttpClientProvider);
    }
}
