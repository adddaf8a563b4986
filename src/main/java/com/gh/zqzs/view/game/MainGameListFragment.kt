/*
 * Shows the main game list. It builds MainGameListViewModel from the injected factory, hands the
 * same view model to a MainGameListAdapter, and forwards its own resume and pause to the adapter's
 * banner auto-scroll. createAdapter reads mViewModel, which only createViewModel sets, so
 * createViewModel must run first. A search bar and a download button open their screens through
 * IntentUtils.
 */
package com.gh.zqzs.view.game

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import butterknife.BindView
import butterknife.OnClick

import com.gh.zqzs.App
import com.gh.zqzs.R
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.arch.paging.ListAdapter
import com.gh.zqzs.common.arch.paging.ListFragment
import com.gh.zqzs.common.arch.paging.ListViewModel
import com.gh.zqzs.common.di.Injectable
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.data.Topic

import javax.inject.Inject

class MainGameListFragment : ListFragment<Topic, MainGameListItemData>(), Injectable {
    /**
     * Filled in by injection, and must be set before createViewModel runs.
     */
    @Inject
    lateinit var factory: ViewModelProviderFactory<MainGameListViewModel>

    private lateinit var mViewModel: MainGameListViewModel

    @BindView(R.id.download_btn)
    lateinit var downloadBtn: RelativeLayout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The download entry is only visible with the download switch on.
        downloadBtn.visibility = if (App.downloadEnabled) View.VISIBLE else View.GONE
    }

    override fun createViewModel(): ListViewModel<Topic, MainGameListItemData> {
        mViewModel = ViewModelProviders.of(this, factory).get(MainGameListViewModel::class.java)
        return mViewModel
    }

    override fun createAdapter(): ListAdapter<MainGameListItemData> {
        return MainGameListAdapter(this, mViewModel)
    }

    /**
     * The banner auto-scrolls only while the fragment is resumed. The cast holds as long as
     * listAdapter is the MainGameListAdapter returned by createAdapter.
     */
    override fun onResume() {
        super.onResume()
        (listAdapter as MainGameListAdapter).resumeAutoScroll()
    }

    override fun onPause() {
        super.onPause()
        (listAdapter as MainGameListAdapter).pauseAutoScroll()
    }

    override fun createRootView(): View = inflateView(R.layout.fragment_main_game_list)

    override fun createEmptyView(): View? {
        return inflateView(R.layout.layout_empty)
    }

    /**
     * One handler serves both bound views, which are told apart by their view id.
     */
    @OnClick(R.id.search_layout, R.id.download_btn)
    fun onClick(view: View) {
        when (view.id) {
            R.id.download_btn -> IntentUtils.startDownload(requireContext())
            R.id.search_layout -> IntentUtils.startSearch(requireContext())
        }
    }
}
