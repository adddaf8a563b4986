package com.gh.zqzs.common.arch.paging;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gh.zqzs.R;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout;

public class ListFragment_ViewBinding implements Unbinder {
  private ListFragment target;

  /**
   * Every id here must exist in the view passed as source.
   */
  public ListFragment_ViewBinding(ListFragment target, View source) {
    this.target = target;

    // The quoted field names match the assigned fields, so rename both together.
    target.mRecyclerView = Utils.a(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.a(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mLoadingView = Utils.a(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    // No class argument is passed here, unlike the other fields.
    target.mErrorContainer = Utils.a(source, R.id.error_container, "field 'mErrorContainer'");
    target.mErrorTv = Utils.a(source, R.id.error_tv, "field 'mErrorTv'", TextView.class);
    target.mErrorBtn = Utils.a(source, R.id.error_btn, "field 'mErrorBtn'", TextView.class);
  }
}
