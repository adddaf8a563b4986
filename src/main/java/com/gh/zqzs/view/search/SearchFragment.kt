/*
 * Runs the search screen: a text field drives a paged game list from SearchViewModel, and saved
 * keywords appear in a separate history list while the field is empty. Typing searches live
 * without saving history and with highlightTop on. The IME search action, the search button and
 * tapping a history row hide the keyboard and save the keyword. History is read from the
 * "search_history" preference as a comma-separated string. Only one of the result container and
 * the history list is visible at a time, or neither when there is no history.
 */
package com.gh.zqzs.view.search

import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.text.Editable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.gh.zqzs.R
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.arch.paging.ListAdapter
import com.gh.zqzs.common.arch.paging.ListFragment
import com.gh.zqzs.common.arch.paging.ListViewModel
import com.gh.zqzs.common.di.Injectable
import com.gh.zqzs.common.listener.ReTextWatcher
import com.gh.zqzs.common.util.DisplayUtils
import com.gh.zqzs.common.util.SPUtils
import com.gh.zqzs.common.view.GhostActivity
import com.gh.zqzs.common.view.SpacingItemDecoration
import com.gh.zqzs.data.Game

class SearchFragment : ListFragment<Game, SearchListItemData>(), Injectable {

    @BindView(R.id.search_toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.search_et)
    lateinit var searchEt: EditText

    @BindView(R.id.container_search)
    lateinit var containerSearch: RelativeLayout

    @BindView(R.id.history_recycler_view)
    lateinit var historyRecyclerView: RecyclerView

    lateinit var factory: ViewModelProviderFactory<SearchViewModel>

    private lateinit var mViewModel: SearchViewModel
    private lateinit var mHistoryListAdapter: HistoryListAdapter
    var searchEnabled: Boolean = true // 用于控制是否启动 auto search

    /**
     * mViewModel is assigned here and createAdapter reads it, so createAdapter works only after
     * this has run; reading a lateinit field before assignment throws.
     */
    override fun createViewModel(): ListViewModel<Game, SearchListItemData> {
        mViewModel = ViewModelProviders.of(this, factory)
                .get(SearchViewModel::class.java)
        return mViewModel
    }

    override fun createAdapter(): ListAdapter<SearchListItemData> = SearchListAdapter(this, mViewModel)

    override fun createRootView() = inflateView(R.layout.fragment_search)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initHistoryList()
        if (activity is GhostActivity) {
            val activity = activity as GhostActivity
            activity.hideToolbar()
            toolbar.setNavigationOnClickListener { _ -> activity.onBackPressed() }
        }
        searchEt.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // The keyboard's search action behaves like the search button: it hides the
                // keyboard and saves the keyword to history.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(true, true, false)
                    return true
                }
                return false
            }
        })
        searchEt.addTextChangedListener(object : ReTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // This skips exactly one change event after fillAndSearch cleared the flag, then
                // re-arms live search for the following edits.
                if (!searchEnabled) {
                    searchEnabled = true
                    return
                }
                // Clearing the field reloads history from storage so the list reflects keywords
                // saved since it was last shown.
                if (s != null && s.isEmpty()) {
                    mHistoryListAdapter.refresh(loadSearchHistory())
                    updateHistoryVisibility()
                } else {
                    // Live search while typing neither hides the keyboard nor records history, and
                    // it asks the view model to highlight the top result.
                    search(false, false, true)
                }
            }
        })
        getRecyclerView().addItemDecoration(SpacingItemDecoration(true, top = DisplayUtils.dpToPx(activity, 7f)))
        updateHistoryVisibility()
    }

    @OnClick(R.id.search_tv_search)
    fun onClick(view: View) {
        when (view.id) {
            R.id.search_tv_search -> search(true, true, false)
        }
    }

    private fun search(hideKeyboard: Boolean, addHistory: Boolean, highlightTop: Boolean) {
        val keyword = searchEt.text.toString()
        // Blank or whitespace-only input leaves the current views untouched.
        if (TextUtils.isEmpty(keyword.trim())) {
            return
        }
        showSearchContainer()
        if (hideKeyboard) {
            searchEt.clearFocus()
            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(searchEt.windowToken, 0)
        }
        if (addHistory) {
            // History is saved before the keyword is set and the list is reloaded through
            // refresh().
            mViewModel.saveSearchHistory(searchEt.text.toString())
        }
        mViewModel.setHighlightTop(highlightTop)
        mViewModel.setKeyword(searchEt.text.toString())
        refresh()
    }

    fun initHistoryList() {
        mHistoryListAdapter = HistoryListAdapter(this, loadSearchHistory())
        historyRecyclerView.adapter = mHistoryListAdapter
        historyRecyclerView.layoutManager = LinearLayoutManager(activity)
    }

    fun showSearchContainer() {
        containerSearch.visibility = View.VISIBLE
        historyRecyclerView.visibility = View.GONE
    }

    fun showHistory() {
        containerSearch.visibility = View.GONE
        historyRecyclerView.visibility = View.VISIBLE
    }

    fun hideAll() {
        historyRecyclerView.visibility = View.GONE
        containerSearch.visibility = View.GONE
    }

    fun updateHistoryVisibility() {
        // Visibility follows the view model's idea of stored history, not the adapter's current
        // list.
        if (mViewModel.hasSearchHistory())
            showHistory()
        else
            hideAll()
    }

    fun clearHistory() {
        mViewModel.clearSearchHistory()
        // Only the history list is hidden. The adapter keeps its old rows until the next refresh,
        // and the result container's visibility is unchanged.
        historyRecyclerView.visibility = View.GONE
    }

    fun loadSearchHistory(): ArrayList<String> {
        // The stored string is split on commas, and only the first empty element is removed. For
        // example, "a,b" gives [a, b], and an empty string gives [""] and then [].
        val str = SPUtils.getString("search_history")
        val historyList = str.split(",").toMutableList()
        historyList.remove("")
        return ArrayList(historyList)
    }

    fun fillAndSearch(keyword: String) {
        // setText below fires afterTextChanged. With the flag false, that callback only resets the
        // flag, so the explicit search that follows runs instead of a live search.
        searchEnabled = false
        showSearchContainer()
        searchEt.setText(keyword)
        // Puts the cursor at the end of the filled-in keyword.
        searchEt.setSelection(keyword.length)
        search(true, true, false)
    }
}
