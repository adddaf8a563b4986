/*
 * Dagger module for the search screen: it builds a SearchViewModel from the Application,
 * ApiService and AppExecutor, then wraps that instance in a ViewModelProviderFactory.
 */
package com.gh.zqzs.di.module

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.view.search.SearchViewModel
import dagger.Module
import dagger.Provides

@Module
internal class SearchFragmentModule {

    @Provides
    fun provideSearchViewModel(application: Application, apiService: ApiService, appExecutor: AppExecutor): SearchViewModel{
        return SearchViewModel(application, apiService, appExecutor)
    }

    /**
     * The factory receives the exact view model built above, and both are rebuilt on each
     * injection.
     */
    @Provides
    fun provideSearchViewModelFactory(viewModel: SearchViewModel)
            : ViewModelProviderFactory<SearchViewModel> {
        return ViewModelProviderFactory(viewModel)
    }
}
