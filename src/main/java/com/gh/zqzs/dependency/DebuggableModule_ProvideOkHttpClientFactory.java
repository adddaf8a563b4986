/*
 * Dagger factory that asks DebuggableModule.createOkHttpClient for a client on every get, with no
 * caching in this class. A null result throws NullPointerException with the message shown instead
 * of reaching dependents.
 */
package com.gh.zqzs.dependency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class DebuggableModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
    private final DebuggableModule module;

    public DebuggableModule_ProvideOkHttpClientFactory(DebuggableModule module) {
        this.module = module;
    }

    public OkHttpClient provideOkHttpClient() {
        return Preconditions.checkNotNull(this.module.createOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public OkHttpClient get() {
        return this.provideOkHttpClient();
    }

    public static DebuggableModule_ProvideOkHttpClientFactory create(DebuggableModule module) {
        return new DebuggableModule_ProvideOkHttpClientFactory(module);
    }
}
