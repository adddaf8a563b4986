/*
 * Binds eleven of LoginFragment's views by id. Five text views and buttons both fill a field and
 * forward clicks to target.onClick; six fields get no listener, among them the account, password
 * and verify-password inputs. The five click views are also held here, so unbind can detach their
 * listeners after nulling every field on the fragment.
 */
package com.gh.zqzs.view.me;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gh.zqzs.R;
import com.gh.zqzs.common.widget.GradientTextView;

public final class LoginFragment_ViewBinding implements Unbinder

{
	private LoginFragment target;
	
	/**
	 * These five copies of the fragment's own fields let unbind reach the views after it has set
	 * those fields to null.
	 */
	private View loginTvView;
	private View registerTvView;
	private View agreeProtocolTvView;
	private View forgetPasswordTvView;
	private View loginOrRegisterBtnView;
	
	public LoginFragment_ViewBinding(final LoginFragment target, View source)
	{
		this.target = target;
		
		View view;
		// For clickable views, findRequiredView and castView are split so the same untyped view
		// can be cast into the field and also given a listener; either call throws if the id is
		// missing or the type differs.
		view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onClick'");
		target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
		loginTvView = view;
		// Every click listener here calls the same target.onClick, so the fragment must tell the
		// five views apart from the view argument.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.register_tv, "field 'registerTv' and method 'onClick'");
		target.registerTv = Utils.castView(view, R.id.register_tv, "field 'registerTv'", TextView.class);
		registerTvView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
		// Input and layout fields are bound without listeners, so unbind only needs to null them.
		target.verifyPasswordEt = Utils.findRequiredViewAsType(source, R.id.verify_password_et, "field 'verifyPasswordEt'", EditText.class);
		target.underlineView = Utils.findRequiredView(source, R.id.underline_view, "field 'underlineView'");
		view = Utils.findRequiredView(source, R.id.agree_protocol_tv, "field 'agreeProtocolTv' and method 'onClick'");
		target.agreeProtocolTv = Utils.castView(view, R.id.agree_protocol_tv, "field 'agreeProtocolTv'", GradientTextView.class);
		agreeProtocolTvView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.forget_password_tv, "field 'forgetPasswordTv' and method 'onClick'");
		target.forgetPasswordTv = Utils.castView(view, R.id.forget_password_tv, "field 'forgetPasswordTv'", GradientTextView.class);
		forgetPasswordTvView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
		target.innerContainer = Utils.findRequiredViewAsType(source, R.id.inner_container, "field 'innerContainer'", LinearLayout.class);
		target.loginSv = Utils.findRequiredViewAsType(source, R.id.login_sv, "field 'loginSv'", ScrollView.class);
		target.accountEt = Utils.findRequiredViewAsType(source, R.id.account_et, "field 'accountEt'", EditText.class);
		target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", EditText.class);
		view = Utils.findRequiredView(source, R.id.login_or_register_btn, "field 'loginOrRegisterBtn' and method 'onClick'");
		target.loginOrRegisterBtn = Utils.castView(view, R.id.login_or_register_btn, "field 'loginOrRegisterBtn'", TextView.class);
		loginOrRegisterBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
	}
	
	@Override
	public void unbind()
	{
		LoginFragment target = this.target;
		// target doubles as the bound flag: null means unbind already ran, so a repeat call throws
		// instead of touching the views twice.
		if (target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		} else
		{
			this.target = null;
		
			target.loginTv = null;
			target.registerTv = null;
			target.verifyPasswordEt = null;
			target.underlineView = null;
			target.agreeProtocolTv = null;
			target.forgetPasswordTv = null;
			target.innerContainer = null;
			target.loginSv = null;
			target.accountEt = null;
			target.passwordEt = null;
			target.loginOrRegisterBtn = null;

			// Listeners are cleared after the fields because only these held views still reach the
			// widgets; each listener captures the fragment, so one left attached would keep it
			// reachable from its view.
			loginTvView.setOnClickListener(null);
			loginTvView = null;
			registerTvView.setOnClickListener(null);
			registerTvView = null;
			agreeProtocolTvView.setOnClickListener(null);
			agreeProtocolTvView = null;
			forgetPasswordTvView.setOnClickListener(null);
			forgetPasswordTvView = null;
			loginOrRegisterBtnView.setOnClickListener(null);
			loginOrRegisterBtnView = null;
		}
	}
}
