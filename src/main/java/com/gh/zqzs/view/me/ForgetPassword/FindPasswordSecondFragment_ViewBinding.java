/*
 * Binds FindPasswordSecondFragment's two password fields and its confirm button, and routes the
 * button's debounced clicks to the fragment's onClick. The fields are filled in the constructor
 * and set back to null by unbind, which may run only once; a second call throws
 * IllegalStateException.
 */
package com.gh.zqzs.view.me.ForgetPassword;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.gh.zqzs.R;

public final class FindPasswordSecondFragment_ViewBinding implements Unbinder {
  private FindPasswordSecondFragment target;

  private View resetBtnView;

  public FindPasswordSecondFragment_ViewBinding(final FindPasswordSecondFragment target,
      View source) {
    this.target = target;

    View view;
    target.newPasswordEt = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'newPasswordEt'", EditText.class);
    target.againPasswordEt = Utils.findRequiredViewAsType(source, R.id.et_again_password, "field 'againPasswordEt'", EditText.class);
    // The confirm view is both stored as resetBtn and given a click listener, so it is kept here
    // for unbind to remove that listener.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'resetBtn' and method 'onClick'");
    target.resetBtn = Utils.castView(view, R.id.tv_confirm, "field 'resetBtn'", TextView.class);
    resetBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FindPasswordSecondFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newPasswordEt = null;
    target.againPasswordEt = null;
    target.resetBtn = null;
    resetBtnView.setOnClickListener(null);
    resetBtnView = null;
  }
}
