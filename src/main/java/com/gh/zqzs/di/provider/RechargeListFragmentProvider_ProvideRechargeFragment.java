package com.gh.zqzs.di.provider;

import dagger.android.AndroidInjector;

public abstract class RechargeListFragmentProvider_ProvideRechargeFragment {

    /**
     * Subcomponent that injects the members of RechargeListFragment, created through its abstract
     * Builder.
     */
    public interface RechargeListFragmentSubcomponent
        extends AndroidInjector<com.gh.zqzs.view.me.recharge.RechargeListFragment> {
        abstract class Builder extends AndroidInjector.Builder<com.gh.zqzs.view.me.recharge.RechargeListFragment> {}
    }
}
