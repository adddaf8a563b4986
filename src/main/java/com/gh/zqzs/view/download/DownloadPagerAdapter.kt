/*
 * Backs a two-page pager in which each page is a new DownloadManagerFragment built with a flag:
 * false for position 0 and true for the other position.
 */
package com.gh.zqzs.view.download

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

class DownloadPagerAdapter(fragmentManager: FragmentManager)
    : FragmentPagerAdapter(fragmentManager) {
    private val titles = arrayListOf("下载管理", "已安装")

    override fun getItem(position: Int): Fragment {
        return if (position == 0) {
            DownloadManagerFragment().withSwitch(false)
        } else {
            DownloadManagerFragment().withSwitch(true)

        }
    }

    /**
     * The page count follows the titles list, and every position other than 0 yields an
     * installed-list page.
     */
    override fun getCount(): Int {
        return titles.size
    }

}
