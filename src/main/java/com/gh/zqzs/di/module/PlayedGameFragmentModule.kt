/*
 * Dagger module for the played-games screen: it builds a PlayedGameViewModel from the Application,
 * ApiService and AppExecutor, then wraps it in a ViewModelProviderFactory.
 */
package com.gh.zqzs.di.module

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.game.played.PlayedGameViewModel
import dagger.Module
import dagger.Provides

@Module
internal class PlayedGameFragmentModule {

    @Provides
    fun providePlayedGameViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor): PlayedGameViewModel {
        return PlayedGameViewModel(application, apiService, appExecutor)
    }

    /**
     * Dagger supplies the view model from the provider above, so the factory always holds the
     * instance built there.
     */
    @Provides
    fun providePlayedGameViewModelFactory(
            viewModel: PlayedGameViewModel
    ): ViewModelProviderFactory<PlayedGameViewModel> {
        return ViewModelProviderFactory(viewModel)
    }

}
