/*
 * Drives a paged list screen from a ListViewModel. onViewCreated creates the view model and
 * adapter, attaches observers for the result, the load status and the refresh status, then calls
 * loadInitial. A result replaces the adapter's list. Load status sets the footer and, while the
 * adapter is empty, the loading or error view. Refresh status drives the swipe spinner. Scrolling
 * to the last position asks for the next page, guarded by mLoading, which both status observers
 * set. The view fields must be bound before onViewCreated runs.
 */
package com.gh.zqzs.common.arch.paging;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gh.zqzs.R;
import com.gh.zqzs.common.view.BaseFragment;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout;

import java.util.List;

/**
 * A paged list: the view model's pages in the adapter, pull-to-refresh, load-more when the footer
 * shows, a loading view for the first page, an error view when nothing could be shown, and the
 * empty view from createEmptyView when the list comes back empty.
 *
 * @param <LD>  the items the view model loads
 * @param <ILD> the items the adapter shows
 */
public abstract class ListFragment<LD, ILD> extends BaseFragment {

    /**
     * BaseFragment.onCreateView binds these from the root view, so they are null until then.
     */
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    LoadingView mLoadingView;
    View mErrorContainer;
    TextView mErrorTv;
    TextView mErrorBtn;

    private View mEmptyView;
    private ListViewModel<LD, ILD> mListViewModel;
    private ListAdapter<ILD> mListAdapter;
    /**
     * Set by whichever of the two status observers fired last; loadMoreIfFooterShows does nothing
     * while it is true.
     */
    private boolean mLoading;

    protected abstract ListViewModel<LD, ILD> createViewModel();

    protected abstract ListAdapter<ILD> createAdapter();

    /** The root view; it holds the views ListFragment_ViewBinding binds. */
    protected View createRootView() {
        return inflateView(R.layout.fragment_list);
    }

    /** Shown instead of the list when it comes back empty; none by default. */
    protected View createEmptyView() {
        return null;
    }

    /** Lets a subclass change the error view's text and button. */
    protected void setupErrorText(TextView errorTv) {
    }

    @Override
    protected View createContentView() {
        View root = createRootView();
        mEmptyView = createEmptyView();
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
            // The empty view goes into the swipe layout's parent and fills it, so it covers the
            // list instead of becoming a list item. The root layout must contain
            // R.id.swipe_refresh_layout.
            ViewGroup parent = (ViewGroup) root.findViewById(R.id.swipe_refresh_layout).getParent();
            parent.addView(mEmptyView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListViewModel = createViewModel();
        mListAdapter = createAdapter();
        // A tap on the footer's retry asks the view model again for the next page.
        mListAdapter.setRetryCallback(() -> mListViewModel.loadMore());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mListAdapter);
        // Every scroll event checks the footer; loadMoreIfFooterShows filters out the calls that
        // must not load.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                loadMoreIfFooterShows();
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(this::refresh);
        mErrorContainer.setVisibility(View.GONE);
        mLoadingView.setLoadingVisible(false);

        // The observers follow the view's lifecycle, so they stop when the view is destroyed and
        // are attached again when it is recreated. loadInitial comes only after the views are
        // reset and all three observers are in place.
        mListViewModel.getResultLiveData().observe(getViewLifecycleOwner(), this::showList);
        mListViewModel.getLoadStatus().observe(getViewLifecycleOwner(), this::onLoadStatus);
        mListViewModel.getRefreshStatus().observe(getViewLifecycleOwner(), this::onRefreshStatus);
        mListViewModel.loadInitial();
    }

    private void showList(List<ILD> list) {
        mLoadingView.setLoadingVisible(false);
        mErrorContainer.setVisibility(View.GONE);
        mListAdapter.submitList(list);
        if (mEmptyView != null) {
            mEmptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    private void onLoadStatus(LoadingStatus status) {
        mLoading = status.getStatus() == LoadingStatus.Status.LOADING;
        switch (status.getStatus()) {
            case LOADING:
                mListAdapter.setFooterStatus(ListAdapter.FooterStatus.LOADING);
                // The full-screen spinner shows only while the list is empty; later pages show
                // just the footer spinner.
                if (mListAdapter.getItems().isEmpty()) mLoadingView.setLoadingVisible(true);
                break;
            case REACH_THE_END:
                mListAdapter.setFooterStatus(ListAdapter.FooterStatus.REACH_THE_END);
                break;
            case ERROR:
                mLoadingView.setLoadingVisible(false);
                mListAdapter.setFooterStatus(ListAdapter.FooterStatus.NETWORK_ERROR);
                // With items on screen the error stays in the footer; only an empty list gets the
                // full error view.
                if (mListAdapter.getItems().isEmpty()) showError(status.getMessage());
                break;
            default:
                break;
        }
    }

    /**
     * Unlike onLoadStatus, a refresh error shows the error view even when items are already on
     * screen.
     */
    private void onRefreshStatus(LoadingStatus status) {
        mLoading = status.getStatus() == LoadingStatus.Status.LOADING;
        mSwipeRefreshLayout.setRefreshing(mLoading);
        if (mLoading) {
            // The footer goes back to LOADING so that after the refresh, scrolling to the end can
            // load more again, even after REACH_THE_END or an error.
            mListAdapter.setFooterStatus(ListAdapter.FooterStatus.LOADING);
        } else if (status.getStatus() == LoadingStatus.Status.ERROR) {
            showError(status.getMessage());
        }
    }

    private void showError(String message) {
        mErrorContainer.setVisibility(View.VISIBLE);
        mErrorTv.setText(message);
        // The button always shows the footer error text and refreshes. setupErrorText runs last,
        // so a subclass can change the message after it is set.
        showErrorButton(getString(R.string.footer_img_tip_error), v -> refresh());
        setupErrorText(mErrorTv);
    }

    /** Asks for the next page while the footer shows that more may come. */
    private void loadMoreIfFooterShows() {
        // Skips while a load or refresh runs, while there are no items yet (the first page comes
        // from loadInitial), and once the footer shows the end or an error. A failed page
        // therefore waits for the retry tap.
        if (mLoading || mListAdapter.getItems().isEmpty()
                || mListAdapter.getFooterStatus() != ListAdapter.FooterStatus.LOADING) return;
        LinearLayoutManager manager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        // Loads when the last adapter position is visible: with getItemCount 21, position 20 must
        // be on screen.
        if (manager.findLastVisibleItemPosition() >= mListAdapter.getItemCount() - 1) {
            mListViewModel.loadMore();
        }
    }

    public void refresh() {
        // Before onViewCreated there is no view model, and the call does nothing.
        if (mListViewModel != null) mListViewModel.refresh();
    }

    public void showErrorButton(String text, View.OnClickListener listener) {
        mErrorBtn.setVisibility(View.VISIBLE);
        mErrorBtn.setText(text);
        mErrorBtn.setOnClickListener(listener);
    }

    public void hideErrorButton() {
        mErrorBtn.setVisibility(View.GONE);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public SwipeRefreshLayout getRefreshLayout() {
        return mSwipeRefreshLayout;
    }

    public ListAdapter<ILD> getListAdapter() {
        return mListAdapter;
    }
}
