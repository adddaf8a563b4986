/*
 * ButterKnife binding for GhostActivity: the constructor looks up the four toolbar views by id
 * under source and writes them into the activity's fields, and unbind nulls those fields again so
 * the activity stops holding the views.
 */
package com.gh.zqzs.common.view;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.gh.zqzs.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class GhostActivity_ViewBinding implements Unbinder {
    private GhostActivity target;

    public GhostActivity_ViewBinding(GhostActivity target, View source) {
        this.target = target;

        // Utils.findRequiredView throws when the id is absent under source, naming the field in
        // its message.
        target.toolbarContainer = Utils.findRequiredView(source, R.id.toolbar_container, "field 'toolbarContainer'");
        target.toolbarTv = Utils.findRequiredViewAsType(source, R.id.toolbar_tv, "field 'toolbarTv'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    }

  @Override
  public void unbind() {
    GhostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above instead of
    // repeating silently.
    this.target = null;

    target.toolbarContainer = null;
    target.toolbarTv = null;
    target.toolbar = null;
    target.toolbarRightTv = null;
  }
}
