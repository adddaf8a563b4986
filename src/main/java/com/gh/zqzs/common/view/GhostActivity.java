/*
 * One activity serves many screens. onCreate reads the "intent_type" extra, picks the fragment for
 * it, passes all of the intent's extras as its arguments and puts it in R.id.container. The
 * fragment is created only on a fresh start; after recreation the fragment manager restores the
 * existing one. Hosted fragments reach the toolbar through the public methods here, and their
 * injector is fragmentInjector, which the activity offers through HasSupportFragmentInjector.
 */
package com.gh.zqzs.common.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.gh.zqzs.R;
import com.gh.zqzs.view.game.GameListFragment;
import com.gh.zqzs.view.game.gamedetail.GameDetailFragment;
import com.gh.zqzs.view.game.played.PlayedGameListFragment;
import com.gh.zqzs.view.me.ForgetPassword.FindPasswordFirstFragment;
import com.gh.zqzs.view.me.ForgetPassword.FindPasswordSecondFragment;
import com.gh.zqzs.view.me.LoginFragment;
import com.gh.zqzs.view.me.recharge.RechargeListFragment;
import com.gh.zqzs.view.rebate.RebateFragment;
import com.gh.zqzs.view.rebate.RebateListFragment;
import com.gh.zqzs.view.search.SearchFragment;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

/**
 * Hosts one screen under a toolbar: the fragment that the "intent_type" extra names, with the
 * intent's extras (key_id, key_name, key_data, key_switch) as its arguments.
 */
public class GhostActivity extends BaseActivity implements HasSupportFragmentInjector {

    /**
     * Filled by injection; supportFragmentInjector returns it to fragments that ask this activity
     * for an injector.
     */
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    /**
     * Bound in BaseActivity.onCreate, so they can be used once super.onCreate returns.
     */
    View toolbarContainer;
    TextView toolbarTv;
    Toolbar toolbar;
    TextView toolbarRightTv;

    @Override
    protected View createContentView() {
        return inflateView(R.layout.activity_ghost);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // Skipped on recreation because the fragment manager has already restored the fragment;
        // replacing it would lose its saved state.
        if (savedInstanceState == null) {
            Fragment fragment = createFragment(getIntent().getStringExtra("intent_type"));
            // A missing or unknown type closes the activity at once instead of leaving an empty
            // screen under the toolbar.
            if (fragment == null) {
                finish();
                return;
            }
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        }
    }

    private static Fragment createFragment(String type) {
        if (type == null) return null;
        switch (type) {
            case "intent_game_detail":
                return new GameDetailFragment();
            case "intent_topic_game":
                return new GameListFragment();
            case "intent_search":
                return new SearchFragment();
            case "intent_played_game":
                return new PlayedGameListFragment();
            case "intent_login":
                return new LoginFragment();
            case "intent_find_password_first":
                return new FindPasswordFirstFragment();
            case "intent_find_password_second":
                return new FindPasswordSecondFragment();
            case "intent_rebate":
                return new RebateFragment();
            case "intent_rebate_list":
            // Both types open the same fragment. The intent_type extra stays in its arguments, so
            // the two cases can still be told apart there.
            case "intent_rebate_history":
                return new RebateListFragment();
            case "intent_recharge_history":
                return new RechargeListFragment();
            case "intent_webview":
                return new WebViewFragment();
            default:
                return null;
        }
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    public void setToolbarTitle(String title) {
        toolbarTv.setText(title);
    }

    public void hideToolbar() {
        toolbarContainer.setVisibility(View.GONE);
    }

    /** Puts the menu on the toolbar; a tap on any of its items calls listener. */
    public void inflateMenu(int menuId, View.OnClickListener listener) {
        // Clearing first keeps a second call from adding its items after the earlier ones.
        toolbar.getMenu().clear();
        toolbar.inflateMenu(menuId);
        // The tapped item is not passed on; the listener always receives the toolbar as its view,
        // so one listener serves the whole menu.
        toolbar.setOnMenuItemClickListener(item -> {
            listener.onClick(toolbar);
            return true;
        });
    }

    public void showToolbarRightTv() {
        toolbarRightTv.setVisibility(View.VISIBLE);
    }

    public void setToolbarRightText(String text) {
        toolbarRightTv.setText(text);
    }

    public TextView getToolbarRightTv() {
        return toolbarRightTv;
    }
}
