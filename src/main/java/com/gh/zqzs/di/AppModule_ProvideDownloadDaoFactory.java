/*
 * Dagger factory for DownloadDao: each get fetches an AppDataBase from its provider and passes it
 * to AppModule.provideDownloadDao. A null DAO throws NullPointerException with the message shown.
 */
package com.gh.zqzs.di;

import com.gh.zqzs.common.database.AppDataBase;
import com.gh.zqzs.common.download.DownloadDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDownloadDaoFactory implements Factory<DownloadDao> {
    private final AppModule module;
    private final Provider<AppDataBase> appDatabaseProvider;

    public AppModule_ProvideDownloadDaoFactory(AppModule module, Provider<AppDataBase> appDatabaseProvider) {
        this.module = module;
        this.appDatabaseProvider = appDatabaseProvider;
    }

    public DownloadDao provideDownloadDao() {
        // The database provider is called on every get; this class keeps no instance of its own,
        // so any reuse of the database or DAO depends on the provider and module.
        return Preconditions.checkNotNull(this.module.provideDownloadDao(this.appDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DownloadDao get() {
        return this.provideDownloadDao();
    }

    public static AppModule_ProvideDownloadDaoFactory create(AppModule module, Provider<AppDataBase> appDatabaseProvider) {
        return new AppModule_ProvideDownloadDaoFactory(module, appDatabaseProvider);
    }
}
