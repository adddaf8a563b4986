/*
 * Dagger module for the rebate list: it builds a RebateListViewModel from the Application,
 * ApiService and AppExecutor, then hands that instance to a ViewModelProviderFactory.
 */
package com.gh.zqzs.di.module

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.rebate.RebateListViewModel
import dagger.Module
import dagger.Provides

@Module
internal class RebateListFragmentModule {

    @Provides
    fun provideRebateListViewModel(application: Application, apiService: ApiService,
                                   appExecutor: AppExecutor): RebateListViewModel {
        return RebateListViewModel(application, apiService, appExecutor)
    }

    /**
     * The factory wraps the view model Dagger built just above; both are rebuilt for each
     * injection because neither is scoped.
     */
    @Provides
    fun provideRebateListViewModelFactory(viewModel: RebateListViewModel)
            : ViewModelProviderFactory<RebateListViewModel> {
        return ViewModelProviderFactory(viewModel)
    }
}
