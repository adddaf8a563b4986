package com.gh.zqzs.view.me.ForgetPassword;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.gh.zqzs.R;

/**
 * Binds the two password inputs and the reset button; only the reset button forwards clicks to the
 * fragment's onClick.
 */
public final class FindPasswordSecondFragment_ViewBinding implements Unbinder {
  private FindPasswordSecondFragment target;

  private View resetBtnView;

  public FindPasswordSecondFragment_ViewBinding(final FindPasswordSecondFragment target,
      View source) {
    this.target = target;

    View view;
    target.newPasswordEt = Utils.a(source, R.id.fp_new_password_et, "field 'newPasswordEt'", EditText.class);
    target.againPasswordEt = Utils.a(source, R.id.fp_again_password_et, "field 'againPasswordEt'", EditText.class);
    view = Utils.a(source, R.id.fp_reset_btn, "field 'resetBtn' and method 'onClick'");
    target.resetBtn = Utils.b(view, R.id.fp_reset_btn, "field 'resetBtn'", TextView.class);
    resetBtnView = view;
    // Rapid repeat taps on reset are ignored by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
  }
}
