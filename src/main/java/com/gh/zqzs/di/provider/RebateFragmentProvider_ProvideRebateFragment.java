package com.gh.zqzs.di.provider;

import dagger.android.AndroidInjector;

public abstract class RebateFragmentProvider_ProvideRebateFragment {

    /**
     * Subcomponent that injects the members of RebateFragment, created through its abstract
     * Builder.
     */
    public interface RebateFragmentSubcomponent
        extends AndroidInjector<com.gh.zqzs.view.rebate.RebateFragment> {
        abstract class Builder extends AndroidInjector.Builder<com.gh.zqzs.view.rebate.RebateFragment> {}
    }
}
