package com.gh.zqzs.view.me.ForgetPassword;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gh.zqzs.R;
import com.gh.zqzs.common.widget.GradientTextView;
import com.gh.zqzs.common.widget.ProgressView;

/**
 * Binds the fragment's views and sends clicks from all four clickable views to the fragment's
 * single onClick, which must branch on the view id.
 */
public final class FindPasswordFirstFragment_ViewBinding implements Unbinder {
  private FindPasswordFirstFragment target;

  /**
   * Each clicked view is also kept here, next to the target.
   */
  private View obtainCodeBtnView;

  private View countDownTvView;

  private View nextBtnView;

  private View noBindMobileTvView;

  public FindPasswordFirstFragment_ViewBinding(final FindPasswordFirstFragment target,
      View source) {
    this.target = target;

    View view;
    // The quoted text names the field and the handler bound to this id; the layout given as source
    // must contain every id.
    view = Utils.a(source, R.id.fp_obtain_code_btn, "field 'obtainCodeBtn' and method 'onClick'");
    target.obtainCodeBtn = Utils.b(view, R.id.fp_obtain_code_btn, "field 'obtainCodeBtn'", ProgressView.class);
    obtainCodeBtnView = view;
    // The debouncing listener ignores taps that come too soon after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    view = Utils.a(source, R.id.register_count_down_tv, "field 'countDownTv' and method 'onClick'");
    target.countDownTv = Utils.b(view, R.id.register_count_down_tv, "field 'countDownTv'", TextView.class);
    countDownTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    // The three input fields are bound without click handlers.
    target.userNameEt = Utils.a(source, R.id.fp_username_et, "field 'userNameEt'", EditText.class);
    target.mobileEt = Utils.a(source, R.id.fp_mobile_et, "field 'mobileEt'", EditText.class);
    target.codeEt = Utils.a(source, R.id.fp_code_et, "field 'codeEt'", EditText.class);
    view = Utils.a(source, R.id.fp_next_btn, "field 'nextBtn' and method 'onClick'");
    target.nextBtn = Utils.b(view, R.id.fp_next_btn, "field 'nextBtn'", TextView.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    view = Utils.a(source, R.id.no_bind_mobile_tv, "field 'noBindMobileTv' and method 'onClick'");
    target.noBindMobileTv = Utils.b(view, R.id.no_bind_mobile_tv, "field 'noBindMobileTv'", GradientTextView.class);
    noBindMobileTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
  }
}
