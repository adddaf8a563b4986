/*
 * Injects GameDetailFragment's two dependencies, its view model factory and its composite data
 * binding component, each by writing a package-visible field. The two methods are independent of
 * each other and can run in either order.
 */
package com.gh.zqzs.view.game.gamedetail;

import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.di.CompositeDataBindingComponent;

public final class GameDetailFragment_MembersInjector {

    public static void injectViewModelFactory(GameDetailFragment instance,
                                              ViewModelProviderFactory<GameDetailViewModel> viewModelFactory) {
        instance.factory = viewModelFactory;
    }

    public static void injectDataBindingComponent(GameDetailFragment instance,
                                                  CompositeDataBindingComponent dataBindingComponent) {
        instance.dataBindingComponent = dataBindingComponent;
    }
}
