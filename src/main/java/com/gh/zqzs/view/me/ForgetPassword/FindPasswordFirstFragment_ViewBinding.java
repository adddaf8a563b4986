/*
 * Wires a FindPasswordFirstFragment to its inflated layout: the constructor looks up each view by
 * id in source, stores it in the fragment's field, and keeps the three clickable views so unbind
 * can detach their listeners. Utils.findRequiredView and castView throw, naming the field, when an
 * id is absent or its view has another type, so the layout and the fragment's fields must agree.
 * unbind works once; it clears the fragment's fields and the listeners so the fragment no longer
 * holds the views.
 */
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
 * Binds the fragment's views and sends clicks from all three clickable views to the fragment's
 * single onClick, which must branch on the view id.
 */
public final class FindPasswordFirstFragment_ViewBinding implements Unbinder {
  private FindPasswordFirstFragment target;

  private View obtainCodeBtnView;

  private View nextBtnView;

  private View serviceTvView;

  public FindPasswordFirstFragment_ViewBinding(final FindPasswordFirstFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.obtain_code_btn, "field 'obtainCodeBtn' and method 'onClick'");
    target.obtainCodeBtn = Utils.castView(view, R.id.obtain_code_btn, "field 'obtainCodeBtn'", ProgressView.class);
    obtainCodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.countDownTv = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'countDownTv'", TextView.class);
    target.userNameEt = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'userNameEt'", EditText.class);
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mobileEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.et_vertification_code, "field 'codeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'nextBtn' and method 'onClick'");
    target.nextBtn = Utils.castView(view, R.id.btn_next, "field 'nextBtn'", TextView.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.noBindMobileTv = Utils.findRequiredViewAsType(source, R.id.no_bind_mobile_tv, "field 'noBindMobileTv'", GradientTextView.class);
    // The service text view has no fragment field, only a click, so it is kept just here for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onClick'");
    serviceTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FindPasswordFirstFragment target = this.target;
    // A second unbind throws, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.obtainCodeBtn = null;
    target.countDownTv = null;
    target.userNameEt = null;
    target.mobileEt = null;
    target.codeEt = null;
    target.nextBtn = null;
    target.noBindMobileTv = null;

    obtainCodeBtnView.setOnClickListener(null);
    obtainCodeBtnView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    serviceTvView.setOnClickListener(null);
    serviceTvView = null;
  }
}
