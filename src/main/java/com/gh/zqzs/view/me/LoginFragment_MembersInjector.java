/*
 * Injects LoginFragment's LoginViewModel factory by assigning its package-visible factory field
 * directly.
 */
package com.gh.zqzs.view.me;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;

public final class LoginFragment_MembersInjector {

    public static void injectViewModelFactory(LoginFragment instance,
                                              ViewModelProviderFactory<LoginViewModel> factory) {
        instance.factory = factory;
    }
}
