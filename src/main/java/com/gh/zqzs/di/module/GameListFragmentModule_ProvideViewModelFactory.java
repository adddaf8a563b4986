/*
 * Dagger factory for GameListViewModel: provideViewModel resolves the Application, ApiService and
 * AppExecutor providers and hands them to GameListFragmentModule.provideGameListViewModel, and get
 * delegates to it. A null view model throws NullPointerException with the message shown.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.game.GameListViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameListFragmentModule_ProvideViewModelFactory implements Factory<GameListViewModel> {
    private GameListFragmentModule module;
    private Provider<Application> applicationProvider;
    private Provider<ApiService> apiServiceProvider;
    private Provider<AppExecutor> executorProvider;

    public GameListViewModel provideViewModel() {
        return Preconditions.checkNotNull(this.module.provideGameListViewModel(
                this.applicationProvider.get(), this.apiServiceProvider.get(), this.executorProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public GameListViewModel get() {
        return this.provideViewModel();
    }

    /**
     * Static route for callers that already hold the module and its three arguments; no provider
     * runs, but the null check still does.
     */
    public static GameListViewModel proxyProvideViewModel(GameListFragmentModule module, Application application, ApiService apiService, AppExecutor executor) {
        return Preconditions.checkNotNull(module.provideGameListViewModel(application, apiService, executor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
