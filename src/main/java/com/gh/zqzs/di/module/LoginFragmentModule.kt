/*
 * Dagger module for the login screen: it builds a LoginViewModel from the Application, AppExecutor
 * and ApiService and wraps that instance in a ViewModelProviderFactory.
 */
package com.gh.zqzs.di.module

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.me.LoginViewModel
import dagger.Module
import dagger.Provides

@Module
internal class LoginFragmentModule {

    @Provides
    fun provideLoginViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor)
            : LoginViewModel {
        // The executor is passed before the ApiService here, the opposite of the provider's
        // parameter order.
        return LoginViewModel(application, appExecutor, apiService)
    }

    @Provides
    fun provideLoginViewModelFactory(viewModel: LoginViewModel)
            : ViewModelProviderFactory<LoginViewModel> {
        return ViewModelProviderFactory(viewModel)
    }
}
