/*
 * Dagger module for the second find-password screen: it builds a FindPasswordSecondViewModel from
 * the Application, AppExecutor and ApiService, then wraps that instance in a
 * ViewModelProviderFactory for the fragment.
 */
package com.gh.zqzs.di.module

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.me.ForgetPassword.FindPasswordSecondViewModel
import dagger.Module
import dagger.Provides

@Module
internal class FindPasswordSecondFragmentModule {

    @Provides
    fun provideFindPasswordSecondViewModel(application: Application,
                                          apiService: ApiService, appExecutor: AppExecutor)
            : FindPasswordSecondViewModel {
        // As in the first step's module, the executor goes second and the ApiService third, unlike
        // the parameter list above.
        return FindPasswordSecondViewModel(application, appExecutor, apiService)
    }

    @Provides
    fun provideFindPasswordSecondViewModelFactory(
            viewModel: FindPasswordSecondViewModel): ViewModelProviderFactory<FindPasswordSecondViewModel> {
        return ViewModelProviderFactory(viewModel)
    }
}
