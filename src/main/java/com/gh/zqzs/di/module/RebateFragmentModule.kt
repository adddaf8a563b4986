/*
 * Dagger module for the rebate screen: it builds a RebateViewModel from the Application,
 * ApiService and AppExecutor and wraps that instance in a ViewModelProviderFactory.
 */
package com.gh.zqzs.di.module

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.rebate.RebateViewModel
import dagger.Module
import dagger.Provides

@Module
internal class RebateFragmentModule {

    @Provides
    fun provideRebateViewModel(application: Application, apiService: ApiService,
                               appExecutor: AppExecutor): RebateViewModel {
        return RebateViewModel(application, apiService, appExecutor)
    }

    /**
     * No scope annotation, so each injection of the factory also builds a fresh RebateViewModel.
     */
    @Provides
    fun provideRebateViewModelFactory(viewModel: RebateViewModel)
            : ViewModelProviderFactory<RebateViewModel> {
        return ViewModelProviderFactory(viewModel)
    }
}
