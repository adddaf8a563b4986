package com.gh.zqzs.view.rebate;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gh.zqzs.R;
import com.gh.zqzs.common.arch.paging.ListFragment_ViewBinding;

/**
 * Extends the list binding, so the super call binds the shared list views before these toolbar
 * fields are set.
 */
public final class RebateListFragment_ViewBinding extends ListFragment_ViewBinding {
  private RebateListFragment target;

  private View backView;

  public RebateListFragment_ViewBinding(final RebateListFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.toolbarContainer = Utils.a(source, R.id.toolbar_container, "field 'toolbarContainer'");
    target.toolbar = Utils.a(source, R.id.fragment_rebate_toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTv = Utils.a(source, R.id.tv_toolbar_title_tv, "field 'toolbarTv'", TextView.class);
    target.kefuIv = Utils.a(source, R.id.fragment_rebate_kefu_iv, "field 'kefuIv'", ImageView.class);
    // The back view has no field on the fragment; it is bound only for its debounced click, and
    // backView keeps the reference.
    view = Utils.a(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
  }
}
