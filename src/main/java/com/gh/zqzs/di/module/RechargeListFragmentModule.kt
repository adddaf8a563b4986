/*
 * Dagger module for the recharge list: it builds a RechargeListViewModel from the Application,
 * ApiService and AppExecutor and wraps it in a ViewModelProviderFactory.
 */
package com.gh.zqzs.di.module

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.me.recharge.RechargeListViewModel
import dagger.Module
import dagger.Provides

@Module
internal class RechargeListFragmentModule {

    @Provides
    fun provideRechargeListViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor): RechargeListViewModel {
        return RechargeListViewModel(application, apiService, appExecutor)
    }

    /**
     * Unscoped, so every injection creates a new factory around a newly built
     * RechargeListViewModel.
     */
    @Provides
    fun provideRechargeListViewModelFactory(viewModel: RechargeListViewModel)
            : ViewModelProviderFactory<RechargeListViewModel> {
        return ViewModelProviderFactory(viewModel)
    }
}
