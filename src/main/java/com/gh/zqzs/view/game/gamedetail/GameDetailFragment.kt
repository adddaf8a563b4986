/*
 * Builds a game's detail screen from a game id passed in the fragment arguments, loading it
 * through a view model and binding the result into a data-binding layout. onCreate hands the id to
 * the view model and starts the load; onViewCreated observes the game, apk status and
 * loading-status live data and pushes each into the binding or the error text. A single download
 * listener feeds progress, speed and status into the same binding. The nested adapter interface
 * turns screenshots, chart rows, info rows and apk status into views. onViewCreated reads
 * mBinding, which only createContentView assigns, so the binding must be inflated before the view
 * callbacks run.
 */
package com.gh.zqzs.view.game.gamedetail

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.databinding.DataBindingUtil
import android.graphics.Color
import android.os.Bundle
import android.provider.Settings
import android.support.v4.content.ContextCompat
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import at.blogc.android.views.ExpandableTextView

import butterknife.BindView

import com.gh.zqzs.App
import com.gh.zqzs.R
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.di.Injectable
import com.gh.zqzs.common.download.ApkStatus
import com.gh.zqzs.common.download.DownloadListener
import com.gh.zqzs.common.listener.AutoUnregisteredListener
import com.gh.zqzs.common.util.DisplayUtils
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.common.util.TimestampUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.view.BaseFragment
import com.gh.zqzs.common.view.GhostActivity
import com.gh.zqzs.common.view.SpacingItemDecoration
import com.gh.zqzs.common.widget.ProgressView
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout
import com.gh.zqzs.data.Chart
import com.gh.zqzs.data.RowData
import com.gh.zqzs.databinding.FragmentGameDetailBinding
import com.gh.zqzs.di.CompositeDataBindingComponent

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject

class GameDetailFragment : BaseFragment(), Injectable, OnRefreshListener {

    @Inject
    lateinit var factory: ViewModelProviderFactory<GameDetailViewModel>

    @Inject
    lateinit var dataBindingComponent: CompositeDataBindingComponent

    private lateinit var mViewModel: GameDetailViewModel

    private lateinit var mBinding: FragmentGameDetailBinding

    /**
     * Holds the one download listener for this fragment; initDownloadListener creates it only
     * while this is null, so the first call decides its id and package name and later calls change
     * nothing.
     */
    private var downloadListener: AutoUnregisteredListener? = null

    @BindView(R.id.progress_container)
    protected lateinit var progressContainer: RelativeLayout

    @BindView(R.id.swipe_refresh_layout)
    protected lateinit var mSwipeRefreshLayout: SwipeRefreshLayout

    private var gameId = ""
    /**
     * Starts empty and is only overwritten when a loaded game carries an apk, so a game without an
     * apk keeps whatever value was set before.
     */
    private var packageName: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments must hold a "key_id" string; a missing bundle or key makes the !! throw
        // while the fragment is being created.
        gameId = arguments?.getString("key_id")!!
        mViewModel = ViewModelProviders.of(this, factory).get(GameDetailViewModel::class.java)
        // The id is handed to the view model before loading starts.
        mViewModel.gameId = gameId
        mViewModel.loadGameDetail()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The progress container is visible only with the download switch on.
        progressContainer.visibility = if (App.downloadEnabled) View.VISIBLE else View.GONE
        mSwipeRefreshLayout.setOnRefreshListener(this)
        if (context is GhostActivity) {
            (context as GhostActivity).setToolbarTitle("游戏详情")
        }
        mBinding.viewModel = mViewModel

        mViewModel.gameLiveData.observe(this, Observer { game ->
            game?.apk?.let {
                packageName = it.packageName
            }
            // This covers both a missing apk and an empty package name, including a stale empty
            // value kept from before.
            if (TextUtils.isEmpty(packageName)) {
                ToastUtils.showLongToast("游戏暂时不提供下载")
            }
            mBinding.game = game
            mBinding.tvError.visibility = View.GONE
            mBinding.loadingView.setLoadingVisible(false)

            // Expandable 特殊处理
            handleExpandableContent(mBinding.tvBtWelfareContent, mBinding.containerBtWelfareArrow, mBinding.arrowBtWelfare)
            handleExpandableContent(mBinding.tvOrdinaryWelfareContent, mBinding.containerOrdinaryWelfareArrow, mBinding.arrowOrdinaryWelfare)

            // Whichever initDownloadListener call comes first creates the listener, and any call
            // after it returns without effect.
            initDownloadListener(game?.id, game?.name)
        })

        mViewModel.statusLiveData.observe(this, Observer {
            mBinding.apkStatus = it
        })

        // Every loading-status emission is treated as an error: the error text is shown, the
        // loading view is hidden and the emitted message is toasted.
        mViewModel.loadingStatus.observe(this, Observer {
            mBinding.tvError.visibility = View.VISIBLE
            val content = SpannableString("点击请检查")
            // The span runs from index 2 to 5, the last three characters of the five-character
            // text, so only that part opens the Wi-Fi settings.
            content.setSpan(object : ClickableSpan() {
                override fun onClick(v: View?) {
                    startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                }

                override fun updateDrawState(ds: TextPaint?) {
                    ds?.color = resources.getColor(R.color.major_blue)
                }
            }, 2, 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            // A transparent highlight stops a coloured box from showing when the link is pressed.
            mBinding.tvError.highlightColor = Color.TRANSPARENT
            mBinding.tvError.text = content
            mBinding.tvError.isClickable = true
            // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod, so
            // without this line the span would not react.
            mBinding.tvError.movementMethod = LinkMovementMethod.getInstance()
            mBinding.loadingView.setLoadingVisible(false)
            ToastUtils.showShortToast(it?.message)
        })

        initDownloadListener(gameId, packageName)
    }

    /**
     * Waits 300 ms so the text has been laid out and lineCount reflects the real content. With 12
     * lines the arrow row appears pointing down, one tap expands the text and flips the arrow up,
     * and a second tap collapses it; with 9 lines or fewer the row stays hidden.
     */
    private fun handleExpandableContent(expandableText: ExpandableTextView, layout: LinearLayout, arrow: ImageView) {
        expandableText.postDelayed({
            if (expandableText.lineCount > 9) {
                layout.visibility = View.VISIBLE
                arrow.setImageResource(R.drawable.ic_arrow_down)
                layout.setOnClickListener {
                    if (expandableText.isExpanded) {
                        expandableText.collapse()
                        arrow.setImageResource(R.drawable.ic_arrow_down)
                    } else {
                        expandableText.expand()
                        arrow.setImageResource(R.drawable.ic_arrow_up)
                    }

                }
            } else {
                layout.visibility = View.GONE
            }
        }, 300)
    }

    override fun createContentView(): View? {
        // Passing dataBindingComponent lets the layout's binding expressions reach the injected
        // adapters; the view is inflated without a parent and is not attached here.
        mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_game_detail, null, false, dataBindingComponent)
        return mBinding.root
    }

    private fun initDownloadListener(gameId: String?, packageName: String?) {
        if (downloadListener == null) {
            // Progress and speed go straight to the progress view, status changes go to the
            // binding so bindProgressView re-runs, and downloaded byte counts are ignored.
            downloadListener = AutoUnregisteredListener(this, gameId, packageName, object : DownloadListener {
                override fun onProgress(progress: Float) {
                    mBinding.progressView.setProgress(progress)
                }

                override fun onStatusChanged(status: ApkStatus) {
                    mBinding.apkStatus = status
                }

                override fun onSpeedChanged(speed: Float) {
                    mBinding.progressView.text = "${speed} K/s"
                }

                override fun onDownloadedBytes(bytes: Long) {

                }
            })
        }
    }

    /**
     * Refreshing closes the current activity and opens a new detail screen for the same id, which
     * reloads everything, then clears the spinner.
     */
    override fun onRefresh() {
        activity?.finish()
        IntentUtils.startGameDetail(activity, gameId)
        mSwipeRefreshLayout.setRefreshing(false)
    }

    /**
     * All functions carry default bodies, so an implementer gets them without overriding anything.
     */
    interface GameDetailBindingAdapter {

        /**
         * Null screenshots leave the list as it is; otherwise it becomes a horizontal list with 12
         * dp spacing on the right of each item.
         */
        fun bindScreenshots(recyclerView: RecyclerView, screenshots: List<String>?) {
            screenshots ?: return

            recyclerView.adapter = GameDetailScreenshotAdapter(screenshots)
            recyclerView.addItemDecoration(SpacingItemDecoration(
                    right = DisplayUtils.dpToPx(recyclerView.context, 12f)
            ))
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        }

        /**
         * The section is visible only when some row value is all digits, longer than 8 characters,
         * and converts to a time after now; a null chart or null rows hide it. The return@forEach
         * only skips to the next row, but isVisible stays true once set.
         */
        fun bindChartVisibility(linearLayout: LinearLayout, chart: Chart?) {
            chart?.rows?.let {
                var isVisible = false
                it.forEach {
                    if (TextUtils.isDigitsOnly(it.value) && it.value.length > 8 &&
                            TimestampUtils.toMillis(it.value.toLong()) > System.currentTimeMillis()) {
                        isVisible = true
                        return@forEach
                    }
                }
                linearLayout.visibility = if (isVisible) View.VISIBLE else View.GONE

            } ?: let {
                linearLayout.visibility = View.GONE

            }
        }

        fun bindTextVisibility(linearLayout: LinearLayout, text: String?) {
            linearLayout.visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
        }

        /**
         * Null rows leave existing children untouched; otherwise the container is rebuilt with one
         * item per row, key on the left and value on the right.
         */
        fun bindRows(linearLayout: LinearLayout, rows: List<RowData>?) {
            rows ?: return
            linearLayout.removeAllViews()
            // The container's context must be an Activity, or the cast throws.
            val inflater = (linearLayout.context as Activity).layoutInflater
            rows.forEach {
                val view = inflater.inflate(R.layout.fragment_game_detail_info_item, null)
                val leftTextView = view.findViewById<TextView>(R.id.title)
                val rightTextView = view.findViewById<TextView>(R.id.content)
                leftTextView.text = it.key
                rightTextView.text = it.value
                linearLayout.addView(view)
            }
        }

        fun bindSortedRows(linearLayout: LinearLayout, rows: List<RowData>?) {
            // Null or empty rows return early and keep whatever views are already there, which
            // also keeps subList(0, 1) from failing.
            if (rows.isNullOrEmpty()) return
            linearLayout.removeAllViews()
            val inflater = (linearLayout.context as Activity).layoutInflater

            // The first row stays on top and only the rest are sorted, comparing values as strings.
            val tailRows = rows.subList(1, rows.size).sortedBy { it.value }
            val headerRow = rows.subList(0, 1)

            // Marks the first future timestamp row that gets shown, which may be the header; it
            // keeps default colours while later ones are greyed with server_later_text.
            var isFirst = true
            (headerRow + tailRows).forEach {
                val view = inflater.inflate(R.layout.fragment_game_detail_info_item, null)
                val leftTextView = view.findViewById<TextView>(R.id.title)
                val rightTextView = view.findViewById<TextView>(R.id.content)
                // For example, a value of "1234567890" has 10 digits, so it is converted and shown
                // as "MM-dd  HH:mm" only if that time is after now, and is dropped otherwise. A
                // value of "12345678" has only 8 digits, so it is shown as is.
                if (TextUtils.isDigitsOnly(it.value) && it.value.length > 8) {
                    val ts = TimestampUtils.toMillis(it.value.toLong())
                    if (ts > System.currentTimeMillis()) {
                        if (isFirst) {
                            isFirst = false
                        } else {
                            leftTextView.setTextColor(ContextCompat.getColor(linearLayout.context, R.color.server_later_text))
                            rightTextView.setTextColor(ContextCompat.getColor(linearLayout.context, R.color.server_later_text))
                        }
                        // The formatted time goes on the left and the key on the right, the
                        // reverse of bindRows.
                        val contentTime: String = SimpleDateFormat("MM-dd  HH:mm", Locale.CHINA).format(Date(ts))
                        leftTextView.text = contentTime
                        rightTextView.text = it.key
                        linearLayout.addView(view)
                    }
                } else {
                    // Non-timestamp rows are always shown, again with the value on the left and
                    // the key on the right.
                    leftTextView.text = it.value
                    rightTextView.text = it.key
                    linearLayout.addView(view)
                }
            }
        }

        /**
         * Each bind replaces the click listener and label. INSTALLED launches the game, UPDATABLE
         * and PAUSED start downloadGame, and DOWNLOADED installs. Any other status, including
         * null, downloads unless downloadState is exactly "off", in which case it only shows a
         * toast. A null name leaves just the prefix and a trailing space.
         */
        fun bindProgressView(progressView: ProgressView, status: ApkStatus?, name: String?, downloadState: String?, viewModel: GameDetailViewModel) {
            val gameName: String = name ?: ""
            when (status) {
                ApkStatus.INSTALLED -> {
                    progressView.setOnClickListener { viewModel.launchGame() }
                    progressView.text = "启动 $gameName"
                }
                ApkStatus.UPDATABLE -> {
                    progressView.setOnClickListener { viewModel.downloadGame() }
                    progressView.text = "更新 $gameName"
                }
                ApkStatus.DOWNLOADED -> {
                    progressView.setOnClickListener { viewModel.installGame() }
                    progressView.text = "安装 $gameName"
                }
                ApkStatus.PAUSED -> {
                    progressView.setOnClickListener { viewModel.downloadGame() }
                    progressView.text = "继续下载 $gameName"
                }
                else -> {
                    progressView.setOnClickListener {
                        if ("off" == downloadState) {
                            ToastUtils.showShortToast("游戏暂不提供下载")
                        } else {
                            viewModel.downloadGame()
                        }
                    }
                    progressView.text = "下载 $gameName"
                }
            }
        }
    }
}
