/*
 * Dagger factory for GameDetailViewModel: provideViewModel reads the Application, ApiService and
 * AppExecutor providers and passes them to GameDetailFragmentModule.provideGameDetailViewModel,
 * and get delegates to it. A null view model throws NullPointerException with the message shown.
 */
package com.gh.zqzs.di.module;

import android.app.Application;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.view.game.gamedetail.GameDetailViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameDetailFragmentModule_ProvideViewModelFactory implements Factory<GameDetailViewModel> {
    private GameDetailFragmentModule module;
    private Provider<Application> applicationProvider;
    private Provider<ApiService> apiServiceProvider;
    private Provider<AppExecutor> executorProvider;

    public GameDetailViewModel provideViewModel() {
        return Preconditions.checkNotNull(this.module.provideGameDetailViewModel(
                this.applicationProvider.get(), this.apiServiceProvider.get(), this.executorProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public GameDetailViewModel get() {
        return this.provideViewModel();
    }

    /**
     * Static path for callers holding the module and all three values; no provider is touched and
     * the same null check applies.
     */
    public static GameDetailViewModel proxyProvideViewModel(GameDetailFragmentModule module, Application application, ApiService apiService, AppExecutor executor) {
        return Preconditions.checkNotNull(module.provideGameDetailViewModel(application, apiService, executor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
