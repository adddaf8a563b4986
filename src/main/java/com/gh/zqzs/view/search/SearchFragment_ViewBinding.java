/*
 * Binds SearchFragment's search field, toolbar, history list and container after
 * ListFragment_ViewBinding binds the shared views through super. Each lookup requires its id to
 * exist with the named type, or Utils throws, so the layout and these fields must stay in step.
 */
package com.gh.zqzs.view.search;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gh.zqzs.R;
import com.gh.zqzs.common.arch.paging.ListFragment_ViewBinding;

public final class SearchFragment_ViewBinding extends ListFragment_ViewBinding {
  private SearchFragment target;

  private View cancelSearchView;

  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.search_toolbar, "field 'toolbar'", Toolbar.class);
    target.historyRecyclerView = Utils.findRequiredViewAsType(source, R.id.history_recycler_view, "field 'historyRecyclerView'", RecyclerView.class);
    target.containerSearch = Utils.findRequiredViewAsType(source, R.id.container_search, "field 'containerSearch'", RelativeLayout.class);
    // The search button has no field on the fragment; its only binding is the debounced click
    // that calls onClick.
    view = Utils.findRequiredView(source, R.id.search_tv_search, "method 'onClick'");
    cancelSearchView = view;
    // Clicks pass through a debouncing listener first, so rapid repeat taps are not all delivered
    // to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }
}
