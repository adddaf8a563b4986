/*
 * Hosts a two-page pager for managing game downloads, with a toolbar whose two gradient buttons
 * switch pages and show which page is selected. onCreate runs initToolbar before initViewPager, so
 * the download button is already checked when the page listener starts flipping both buttons. The
 * activity also returns the injected fragment injector, which is how the pager's fragments get
 * their dependencies.
 */
package com.gh.zqzs.view.download

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.TextView

import butterknife.BindView

import com.gh.zqzs.R
import com.gh.zqzs.common.view.BaseActivity
import com.gh.zqzs.common.widget.GradientCheckTextView

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector

import javax.inject.Inject

class DownloadActivity : BaseActivity(), HasSupportFragmentInjector {

    /**
     * Filled by injection and handed out by supportFragmentInjector to child fragments.
     */
    @Inject
    lateinit var mDispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.tv_title)
    lateinit var toolbarTv: TextView

    @BindView(R.id.gctv_download_manager)
    lateinit var downloadManagerBtn: GradientCheckTextView

    @BindView(R.id.gctv_installed)
    lateinit var installedBtn: GradientCheckTextView

    @BindView(R.id.view_pager)
    lateinit var viewPager: ViewPager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        initViewPager()
    }

    private fun initToolbar() {
        toolbar.setNavigationOnClickListener { onBackPressed() }
        toolbarTv.text = "游戏管理"
        // Taps only move the pager; the checked look of the buttons is changed by the page
        // listener in initViewPager.
        downloadManagerBtn.setOnClickListener { viewPager.setCurrentItem(0) }
        installedBtn.setOnClickListener { viewPager.setCurrentItem(1) }
        downloadManagerBtn.setChecked(true)
    }

    private fun initViewPager() {
        viewPager.adapter = DownloadPagerAdapter(supportFragmentManager)
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Both branches flip both buttons, so each selection of page 0 or 1 swaps which one is
            // checked: starting from the download button checked in initToolbar, selecting page 1
            // checks installed, and going back to 0 checks download again.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    downloadManagerBtn.toggle()
                    installedBtn.toggle()
                } else if (position == 1) {
                    downloadManagerBtn.toggle()
                    installedBtn.toggle()
                }
                downloadManagerBtn.invalidate()
                installedBtn.invalidate()
            }
        })
        viewPager.currentItem = 0
    }

    override fun createContentView(): View? {
        return inflateView(R.layout.activity_download)
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return mDispatchingAndroidInjector
    }
}
