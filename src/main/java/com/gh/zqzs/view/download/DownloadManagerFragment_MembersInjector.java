package com.gh.zqzs.view.download;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class DownloadManagerFragment_MembersInjector {

    /**
     * Sets mFactory directly; the field must be package-visible and typed for DownloadViewModel.
     */
    public static void injectViewModelFactory(DownloadManagerFragment instance,
                                              ViewModelProviderFactory<DownloadViewModel> viewModelFactory) {
        instance.mFactory = viewModelFactory;
    }
}
