/*
 * Shows the user's rebates as a paged list in one of two modes, pending or history, taken from the
 * fragment arguments. createViewModel passes the mode and the sort order to RebateListViewModel,
 * and createAdapter passes the same mode to RebateListAdapter. onViewCreated then sets up the
 * toolbar for that mode. In history mode a toolbar text toggles the sort order and reloads the
 * list.
 */
package com.gh.zqzs.view.rebate

import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.gh.zqzs.App
import com.gh.zqzs.R
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.arch.paging.ListAdapter
import com.gh.zqzs.common.arch.paging.ListFragment
import com.gh.zqzs.common.arch.paging.ListViewModel
import com.gh.zqzs.common.di.Injectable
import com.gh.zqzs.common.user.UserManager
import com.gh.zqzs.common.util.DisplayUtils
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.common.util.ReportUtils
import com.gh.zqzs.common.view.GhostActivity
import com.gh.zqzs.common.view.SpacingItemDecoration
import com.gh.zqzs.data.Rebate

import android.support.v7.widget.Toolbar

class RebateListFragment : ListFragment<Rebate, Rebate>(), Injectable {

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.toolbar_container)
    lateinit var toolbarContainer: View

    @BindView(R.id.toolbar_tv)
    lateinit var toolbarTv: TextView

    @BindView(R.id.kefu_iv)
    lateinit var kefuIv: ImageView

    /**
     * This has no annotation here, so it must be assigned before createViewModel runs, or reading
     * it throws UninitializedPropertyAccessException.
     */
    lateinit var factory: ViewModelProviderFactory<RebateListViewModel>

    private lateinit var mViewModel: RebateListViewModel

    // true when the fragment shows the rebate history (submitted rebates)
    private var showHistory = false

    /**
     * The toolbar toggle and the view model share this flag: true selects the date_time sort in
     * RebateListViewModel and false selects submit_time. It starts true and is never read from
     * arguments.
     */
    private var sortByDate = true

    override fun createViewModel(): ListViewModel<Rebate, Rebate> {
        // The argument must be read before the view model and adapter are set up, because both
        // take showHistory. With no arguments, or no key, the pending list is shown.
        arguments?.let {
            showHistory = it.getBoolean("key_switch", false)
        }
        mViewModel = ViewModelProviders.of(this, factory).get(RebateListViewModel::class.java)
        mViewModel.setSubmitted(showHistory)
        mViewModel.setSortByDate(sortByDate)
        return mViewModel
    }

    override fun createAdapter(): ListAdapter<Rebate> {
        // The adapter gets showHistory once, at creation. Changing the mode later would not reach
        // it.
        return RebateListAdapter(showHistory, this)
    }

    override fun onResume() {
        super.onResume()
        // This is checked again on every resume, so returning from login enables pull-to-refresh
        // and logging out disables it.
        getRefreshLayout().isEnabled = UserManager.isLoggedIn()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result code of 1 reloads the list. The adapter is emptied after refresh() so the
        // old rows do not stay on screen.
        if (resultCode == 1) {
            refresh()
            getListAdapter().submitList(emptyList())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getRecyclerView().addItemDecoration(SpacingItemDecoration(top = DisplayUtils.dpToPx(activity, 7f),
                startEndEdgeHidden = true, notDecorateLastItem = true))
        // History mode hides the fragment's own toolbar and uses the host GhostActivity's toolbar
        // instead. Under any other host, no title or sort toggle is set.
        if (showHistory) {
            toolbar.visibility = View.GONE
            toolbarTv.visibility = View.GONE
            toolbarContainer.visibility = View.GONE
            kefuIv.visibility = View.VISIBLE
            kefuIv.setOnClickListener {
                ReportUtils.contactService(activity, "800180060")
            }
            if (activity is GhostActivity) {
                val activity = activity as GhostActivity
                activity.setToolbarTitle(getString(R.string.rebate_history))
                activity.showToolbarRightTv()
                activity.setToolbarRightText(
                        if (sortByDate) "按申请时间排"
                        else "按提交日期排")
                activity.getToolbarRightTv().setOnClickListener {
                    // The label and the flag flip together, so the text that is set matches the
                    // new value of sortByDate.
                    if (sortByDate) {
                        (it as TextView).text = "按提交日期排"
                        sortByDate = false
                    } else {
                        (it as TextView).text = "按申请时间排"
                        sortByDate = true
                    }
                    // The view model reads the flag only when it builds a page URL, so it must be
                    // set before refresh(). Emptying the adapter then removes rows still shown in
                    // the old order.
                    mViewModel.setSortByDate(sortByDate)
                    mViewModel.refresh()
                    getListAdapter().submitList(emptyList())
                }
            }
        } else {
            // In pending mode with rebates enabled, the fragment keeps its own toolbar without a
            // back icon. Otherwise it hides that toolbar and uses the host's, whose right text
            // opens the history screen.
            if (App.isRebateEnabled()) {
                toolbar.navigationIcon = null
                toolbarTv.text = getString(R.string.rebate_title)
            } else {
                toolbarContainer.visibility = View.GONE
                if (activity is GhostActivity) {
                    val activity = activity as GhostActivity
                    activity.setToolbarTitle(getString(R.string.rebate_title))
                    activity.showToolbarRightTv()
                    activity.setToolbarRightText("返利记录")
                    activity.getToolbarRightTv().setOnClickListener {
                        IntentUtils.startRebateHistory(activity)
                    }
                }
            }
            kefuIv.visibility = View.GONE
        }
    }

    override fun setupErrorText(errorTv: TextView) {
        // Logged-in users get an explanation and no button, while logged-out users get empty text
        // and a login button.
        if (UserManager.isLoggedIn()) {
            hideErrorButton()
            errorTv.text = "您还未满足返利条件，想了解返利内容可以查看相关游戏返利公告或在游戏中联系客服咨询"
        } else {
            errorTv.text = ""
            showErrorButton("请登录", View.OnClickListener {
                IntentUtils.startLogin(context)
            })
        }
    }

    override fun createRootView(): View = inflateView(R.layout.fragment_rebate_list)

    override fun createEmptyView(): View {
        return inflateView(R.layout.layout_rebate_empty)
    }

    @OnClick(R.id.tv_login)
    fun onClick(view: View) {
        when (view.id) {
            R.id.tv_login -> IntentUtils.startLogin(context)
        }
    }
}
