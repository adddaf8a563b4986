/*
 * Binds RebateListFragment's toolbar views after the base ListFragment_ViewBinding has bound its
 * own views through super, which must come first. A missing id or a view of the wrong type throws
 * from Utils, naming the field.
 */
package com.gh.zqzs.view.rebate;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gh.zqzs.R;
import com.gh.zqzs.common.arch.paging.ListFragment_ViewBinding;

public final class RebateListFragment_ViewBinding extends ListFragment_ViewBinding {
  private RebateListFragment target;

  private View backView;

  public RebateListFragment_ViewBinding(final RebateListFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.toolbarContainer = Utils.findRequiredView(source, R.id.toolbar_container, "field 'toolbarContainer'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTv = Utils.findRequiredViewAsType(source, R.id.toolbar_tv, "field 'toolbarTv'", TextView.class);
    target.kefuIv = Utils.findRequiredViewAsType(source, R.id.kefu_iv, "field 'kefuIv'", ImageView.class);
    // The tv_login view has no field on the fragment; it is kept as backView and its debounced
    // clicks go to the fragment's onClick.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }
}
