/*
 * Runs the bottom-tab screen: a ViewPager whose pages come from fragmentList, paired with
 * CheckableLinearLayout tabs in checkableList, so the same index means the same page and the same
 * tab. onCreate hides the rebate tab when rebate is off, sets ripple backgrounds, then fills both
 * lists and attaches the adapter once. Page changes go through onPageChangeListener into
 * updateCheckedState, while tab clicks and intent extras move the pager with setCurrentItem.
 * Indexes used in handleExtras, handleGuestExtras and refreshRebateList depend on the tab order
 * that setupViewPager builds.
 */
package com.gh.zqzs.view

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.text.TextUtils
import android.util.TypedValue
import android.view.View

import butterknife.BindView
import butterknife.OnClick

import com.gh.zqzs.App
import com.gh.zqzs.R
import com.gh.zqzs.common.user.UserManager
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.view.BaseActivity
import com.gh.zqzs.common.widget.CheckableLinearLayout
import com.gh.zqzs.common.widget.ControllableViewPager
import com.gh.zqzs.view.game.MainGameListFragment
import com.gh.zqzs.view.me.MeFragment
import com.gh.zqzs.view.rebate.RebateListFragment

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector

import javax.inject.Inject

/**
 * Tab order depends on App.isRebateEnabled(): with channel it is game, rebate, me at pages 0, 1, 2;
 * without it, game and me at 0 and 1. checkableList and fragmentList share this order.
 */
class MainActivity : BaseActivity(), HasSupportFragmentInjector {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    /**
     * Tabs in page order; updateCheckedState relies on index i here matching page i of the pager.
     */
    private val checkableList = ArrayList<CheckableLinearLayout>()
    /**
     * Backs the adapter: getItem and getCount read only from this list, which setupViewPager fills
     * once.
     */
    private val fragmentList = ArrayList<Fragment>()

    @BindView(R.id.checkable_game)
    lateinit var checkableGame: CheckableLinearLayout
    @BindView(R.id.checkable_rebate)
    lateinit var checkableRebate: CheckableLinearLayout
    @BindView(R.id.checkable_me)
    lateinit var checkableMe: CheckableLinearLayout
    @BindView(R.id.view_pager)
    lateinit var viewPager: ControllableViewPager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // GONE takes the rebate tab out of the bar; setupViewPager skips its fragment and tab
        // entry under the same check.
        checkableRebate.visibility = if (App.isRebateEnabled()) View.VISIBLE else View.GONE
        setRippleBackgrounds()
        setupViewPager()
    }

    /**
     * Routes the new intent's extras to the handler that matches the page layout in use, three
     * pages or two.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (App.isRebateEnabled()) {
            handleExtras(intent?.extras)
        } else {
            handleGuestExtras(intent?.extras)
        }
    }

    /**
     * With rebate on, a non-empty KEY_DATA first refreshes the rebate list at index 1, then maps
     * the key to a page, e.g. KEY_ME_PAGE selects page 2; an unknown value refreshes but leaves
     * the page unchanged.
     */
    fun handleExtras(extras: Bundle?) {
        val specials = extras?.getString(KEY_DATA)
        if (!TextUtils.isEmpty(specials)) {
            (fragmentList[1] as RebateListFragment).refresh()
            when (specials) {
                KEY_MAIN_PAGE -> setCurrentPage(0)
                KEY_REBATE_PAGE -> setCurrentPage(1)
                KEY_ME_PAGE -> setCurrentPage(2)
            }
        }
    }

    /**
     * The guest layout has two pages, so KEY_ME_PAGE maps to 1 rather than 2, and KEY_REBATE_PAGE
     * has no branch.
     */
    fun handleGuestExtras(extras: Bundle?) {
        val specials = extras?.getString(KEY_DATA)
        if (!TextUtils.isEmpty(specials)) {
            when (specials) {
                KEY_MAIN_PAGE -> setCurrentPage(0)
                KEY_ME_PAGE -> setCurrentPage(1)
            }
        }
    }

    /**
     * Only on Lollipop and later; older versions keep the backgrounds from the layout.
     */
    private fun setRippleBackgrounds() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val typedValue = TypedValue()
            // With resolveRefs true, resourceId holds the theme's borderless ripple drawable,
            // which is shared by all three tabs.
            theme.resolveAttribute(
                    android.R.attr.selectableItemBackgroundBorderless, typedValue, true)
            checkableGame.setBackgroundResource(typedValue.resourceId)
            checkableRebate.setBackgroundResource(typedValue.resourceId)
            checkableMe.setBackgroundResource(typedValue.resourceId)
        }
    }

    private fun setupViewPager() {
        val adapter = object : FragmentPagerAdapter(supportFragmentManager) {

            override fun getItem(position: Int): Fragment {
                return fragmentList[position]
            }

            override fun getCount(): Int {
                return fragmentList.size
            }
        }

        // Fills the lists and attaches the adapter only while the pager has no child views, so the
        // lists are not filled twice.
        if (viewPager.childCount == 0) {
            val mainGameFragment = MainGameListFragment()
            val rebateFragment = RebateListFragment()
            val meFragment = MeFragment()
            fragmentList.add(mainGameFragment)
            // rebateFragment is created either way but is added only when rebate is enabled, which
            // keeps the me page last.
            if (App.isRebateEnabled()) {
                fragmentList.add(rebateFragment)
            }
            fragmentList.add(meFragment)

            checkableList.add(checkableGame)
            if (App.isRebateEnabled()) {
                checkableList.add(checkableRebate)
            }
            checkableList.add(checkableMe)

            viewPager.adapter = adapter
            // A limit equal to the page count keeps every page's fragment alive off screen, so
            // switching tabs does not rebuild them.
            viewPager.offscreenPageLimit = fragmentList.size
            viewPager.addOnPageChangeListener(onPageChangeListener)

            // Checks the first tab to match the pager's starting page 0.
            updateCheckedState(0)
        }
    }

    private val onPageChangeListener = object : ViewPager.OnPageChangeListener {

        override fun onPageSelected(position: Int) {
            if (App.isRebateEnabled()) {
                // Page 1 is the rebate page only when rebate is enabled, hence the outer check;
                // the page still switches after the toast.
                if (position == 1 && !UserManager.isLoggedIn()) {
                    ToastUtils.showShortToast("尊敬的玩家您还没有登录")
                }
            }
            updateCheckedState(position)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        override fun onPageScrollStateChanged(state: Int) {}
    }

    /**
     * Checks only the tab at selectedPosition and unchecks the rest; a position outside the list
     * leaves every tab unchecked.
     */
    private fun updateCheckedState(selectedPosition: Int) {
        var i = 0
        val n = checkableList.size
        while (i < n) {
            val child = checkableList[i]
            child.isChecked = i == selectedPosition
            i++
        }
    }

    /**
     * Jumps without animation (smoothScroll false); onPageSelected then updates the tab state. The
     * me tab opens login instead when no user is logged in.
     */
    @OnClick(R.id.checkable_game, R.id.checkable_rebate, R.id.checkable_me)
    fun onClick(view: View) {
        when (view.id) {
            R.id.checkable_game -> viewPager.setCurrentItem(0, false)
            R.id.checkable_rebate -> viewPager.setCurrentItem(1, false)
            R.id.checkable_me -> {
                if (UserManager.isLoggedIn()) {
                    // the me page is always the last page
                    viewPager.setCurrentItem(viewPager.childCount - 1, false)
                } else {
                    IntentUtils.startLogin(this)
                }
            }
        }
    }

    /**
     * Uses the pager's default smooth scroll; tag is a page index, not a key.
     */
    fun setCurrentPage(tag: Int) {
        viewPager.setCurrentItem(tag)
    }

    override fun createContentView(): View {
        return inflateView(R.layout.activity_main)
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return dispatchingAndroidInjector
    }

    /**
     * Casts index 1, which holds RebateListFragment only when rebate is enabled.
     */
    fun refreshRebateList() {
        (fragmentList[1] as RebateListFragment).refresh()
    }

    /**
     * Values of the KEY_DATA extra that handleExtras and handleGuestExtras match on.
     */
    companion object {
        const val KEY_MAIN_PAGE = "mian_page"
        const val KEY_REBATE_PAGE = "rebate_page"
        const val KEY_ME_PAGE = "me_page"
        const val KEY_DATA = "key_data"
    }
}
