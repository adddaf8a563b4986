/*
 * Dagger module for the download screen: it builds a DownloadViewModel from the Application and
 * AppExecutor, then wraps that instance in a ViewModelProviderFactory.
 */
package com.gh.zqzs.di.module

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.view.download.DownloadViewModel
import dagger.Module
import dagger.Provides

@Module
internal class DownloadFragmentModule {

    @Provides
    fun provideDownloadViewModel(application: Application, appExecutor: AppExecutor): DownloadViewModel {
        return DownloadViewModel(application, appExecutor)
    }

    /**
     * Unscoped, so each request gets a factory around a freshly built view model.
     */
    @Provides
    fun provideDownloadViewModelFactory(viewModel: DownloadViewModel): ViewModelProviderFactory<DownloadViewModel> {
        return ViewModelProviderFactory(viewModel)
    }
}
