/*
 * Base view model for screens that fetch data. It holds the executor and API service for
 * subclasses, plus a loading-status LiveData that subclasses can update. Observers only get the
 * read-only view of it from getLoadingStatus.
 */
package com.gh.zqzs.common.arch;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.arch.paging.LoadingStatus;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.common.util.NetworkUtils;

public abstract class NetworkViewModel extends DisposableViewModel {

    protected AppExecutor appExecutor;

    protected ApiService apiService;

    protected MutableLiveData<LoadingStatus> loadingStatus;

    public NetworkViewModel(Application application, AppExecutor appExecutor, ApiService apiService) {
        super(application);
        this.loadingStatus = new MutableLiveData<>();
        this.appExecutor = appExecutor;
        this.apiService = apiService;
    }

    /**
     * Returns false and calls the onNetworkUnavailable hook, which is empty unless overridden,
     * when there is no connection. Callers can then stop before issuing a request.
     */
    protected boolean checkNetworkAvailable() {
        if (!NetworkUtils.isNetworkAvailable(getApplication())) {
            onNetworkUnavailable();
            return false;
        }
        return true;
    }

    protected void onNetworkUnavailable() {

    }

    public LiveData<LoadingStatus> getLoadingStatus() {
        return loadingStatus;
    }
}
