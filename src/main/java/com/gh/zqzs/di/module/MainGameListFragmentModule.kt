/*
 * Dagger module for the main game list: it builds a MainGameListViewModel from the Application,
 * ApiService and AppExecutor and gives that instance to a ViewModelProviderFactory.
 */
package com.gh.zqzs.di.module

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.game.MainGameListViewModel
import dagger.Module
import dagger.Provides

@Module
internal class MainGameListFragmentModule {

    @Provides
    fun provideMainGameListViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor): MainGameListViewModel {
        return MainGameListViewModel(application, apiService, appExecutor)
    }

    /**
     * Unscoped, so a new factory and a new view model are built for each injection.
     */
    @Provides
    fun provideMainGameListViewModelFactory(viewModel: MainGameListViewModel)
            : ViewModelProviderFactory<MainGameListViewModel> {
        return ViewModelProviderFactory(viewModel)
    }

}
