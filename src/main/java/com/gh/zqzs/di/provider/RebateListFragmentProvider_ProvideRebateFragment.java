/*
 * Declares a Dagger subcomponent that injects RebateListFragment, along with the
 * AndroidInjector.Builder subclass that builds it.
 */
package com.gh.zqzs.di.provider;

import dagger.android.AndroidInjector;

public abstract class RebateListFragmentProvider_ProvideRebateFragment {

    public interface RebateListFragmentSubcomponent
        extends AndroidInjector<com.gh.zqzs.view.rebate.RebateListFragment> {
        abstract class Builder extends AndroidInjector.Builder<com.gh.zqzs.view.rebate.RebateListFragment> {}
    }
}
