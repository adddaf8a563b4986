/*
 * Dagger factory that asks AppModule.provideAppDataBase for the database on every get, with no
 * caching in this class. A null result throws NullPointerException with the message shown.
 */
package com.gh.zqzs.di;

import com.gh.zqzs.common.database.AppDataBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAppDatabaseFactory implements Factory<AppDataBase> {
    private final AppModule module;

    public AppModule_ProvideAppDatabaseFactory(AppModule module) {
        this.module = module;
    }

    public AppDataBase provideAppDatabase() {
        return Preconditions.checkNotNull(this.module.provideAppDataBase(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AppDataBase get() {
        return this.provideAppDatabase();
    }

    public static AppModule_ProvideAppDatabaseFactory create(AppModule module) {
        return new AppModule_ProvideAppDatabaseFactory(module);
    }
}
