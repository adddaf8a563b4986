/*
 * Dagger module for the game list screen: it builds a GameListViewModel from the Application,
 * ApiService and AppExecutor, then wraps it in a ViewModelProviderFactory.
 */
package com.gh.zqzs.di.module

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.game.GameListViewModel
import dagger.Module
import dagger.Provides

@Module
internal class GameListFragmentModule {

    @Provides
    fun provideGameListViewModel(application: Application, apiService: ApiService,
                                 appExecutor: AppExecutor): GameListViewModel {
        // Arguments pass straight through in the constructor's order: application, service,
        // executor.
        return GameListViewModel(application, apiService, appExecutor)
    }

    @Provides
    fun provideGameListViewModelFactory(viewModel: GameListViewModel)
            : ViewModelProviderFactory<GameListViewModel> {
        return ViewModelProviderFactory(viewModel)
    }
}
