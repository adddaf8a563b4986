/*
 * Shows one of two download lists, chosen by a boolean argument: false shows entries whose package
 * is not installed, true shows entries whose package is installed. withSwitch stores the flag in
 * the arguments before the fragment is attached. onCreate reads it and hands it to
 * DownloadViewModel.init and to the DownloadListAdapter. onViewCreated then observes the view
 * model's downloadList, replacing the adapter's entities and showing or hiding an empty-state
 * panel on each update.
 */
package com.gh.zqzs.view.download

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import butterknife.BindView

import com.gh.zqzs.R
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.di.Injectable
import com.gh.zqzs.common.util.DisplayUtils
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.common.view.BaseFragment
import com.gh.zqzs.common.view.SpacingItemDecoration
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout

import javax.inject.Inject

class DownloadManagerFragment : BaseFragment(), Injectable {

    @Inject
    protected lateinit var mFactory: ViewModelProviderFactory<DownloadViewModel>

    /**
     * Copied from the "key_switch" argument in onCreate; true selects the installed view, which
     * also gets a button to the main screen when its list is empty.
     */
    private var switchState = false
    private lateinit var mViewModel: DownloadViewModel

    private lateinit var mAdapter: DownloadListAdapter

    @BindView(R.id.swipe_refresh_layout)
    lateinit var swipeRefreshLayout: SwipeRefreshLayout

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.error_container)
    lateinit var errorContainer: View

    @BindView(R.id.error_tv)
    lateinit var errorTv: TextView

    @BindView(R.id.error_btn)
    lateinit var errorBtn: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The non-null assertion throws if arguments were never set, so the fragment has to be
        // created through withSwitch.
        switchState = arguments?.getBoolean("key_switch")!!
        mViewModel = ViewModelProviders.of(this, mFactory).get(DownloadViewModel::class.java)
        // The view model receives the same flag, so it filters the download list to the matching
        // half.
        mViewModel.init(switchState)
        mAdapter = DownloadListAdapter(switchState, mViewModel, this)
    }

    override fun createContentView(): View {
        return inflateView(R.layout.layout_ptr_recycler_view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pull-to-refresh is turned off; the list changes only when the view model reloads on
        // package and download events.
        swipeRefreshLayout.isEnabled = false
        recyclerView.adapter = mAdapter
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.background = ColorDrawable(Color.WHITE)
        run {
            // Each item gets only a top inset of 8dp, converted to pixels for the display density.
            val top = DisplayUtils.dpToPx(requireContext(), 8f)
            val spacing = SpacingItemDecoration(true, false, false, 0, top, 0, 0)
            recyclerView.addItemDecoration(spacing)
        }

        mViewModel.downloadList.observe(this, Observer { list ->
            if (list != null) {
                // An empty list shows the error container with a message chosen by switchState;
                // only the installed view also shows a button, which opens the main screen.
                if (list.isEmpty()) {
                    errorContainer.visibility = View.VISIBLE
                    if (switchState) {
                        errorBtn.visibility = View.VISIBLE
                        errorBtn.text = "去首页逛逛"
                        errorBtn.setOnClickListener { IntentUtils.startMain(requireContext()) }
                        errorTv.text = "暂无已安装的游戏"
                    } else {
                        errorTv.text = "当前没有进行中的任务"
                    }

                } else {
                    // The button and text are reset as well, because an earlier empty update in
                    // the installed view may have made them visible.
                    errorContainer.visibility = View.GONE
                    errorBtn.visibility = View.GONE
                    errorTv.text = ""
                }

                // The list is copied into a mutable one and the whole adapter is redrawn, with no
                // diffing.
                mAdapter.entities = list.toMutableList()
                mAdapter.notifyDataSetChanged()
            }

        })
    }

    /**
     * Returns this so the call can be chained directly on the constructor, as DownloadPagerAdapter
     * does.
     */
    fun withSwitch(switchState: Boolean): DownloadManagerFragment {
        val args = Bundle()
        args.putBoolean("key_switch", switchState)
        arguments = args
        return this
    }

}
