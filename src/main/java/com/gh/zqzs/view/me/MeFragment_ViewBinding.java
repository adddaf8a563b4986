/*
 * Binds MeFragment's profile header (name, mobile and avatar views) and its menu rows. Each row's
 * click goes to target.onClick through a debouncing listener, and a long press on the service
 * button goes to target.onLongClick. The seven clickable views are held here for unbind, which
 * nulls the five fragment fields, then strips each view's listeners, and throws if the binding was
 * already cleared.
 */
package com.gh.zqzs.view.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gh.zqzs.R;

/**
 * Binds the profile header and menu rows. Five rows are bound for clicks only and have no target
 * field.
 */
public final class MeFragment_ViewBinding implements Unbinder

{
	private MeFragment target;
	
	/**
	 * One entry per clickable view, two of which also back fragment fields; unbind calls methods
	 * on all seven, so the constructor must set every one.
	 */
	private View rebateHistoryView;
	private View welfareActivityView;
	private View accountSecurityView;
	private View feedbackView;
	private View settingView;
	private View serviceView;
	private View logoutView;
	
	public MeFragment_ViewBinding(final MeFragment target, View source)
	{
		this.target = target;
		
		View view;
		// Header views get no listeners, so unbind only nulls their fields.
		target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
		target.mobileTv = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mobileTv'", TextView.class);
		target.avatarIv = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'avatarIv'", ImageView.class);
		// The row's untyped view goes into the LinearLayout field through castView and also into
		// rebateHistoryView, which keeps it for unbind.
		view = Utils.findRequiredView(source, R.id.ll_rebate_history, "field 'rebateHistoryContainer' and method 'onClick'");
		target.rebateHistoryContainer = Utils.castView(view, R.id.ll_rebate_history, "field 'rebateHistoryContainer'", LinearLayout.class);
		rebateHistoryView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
		// The field welfareActivityContainer is bound to the R.id.ll_coupon view; a failed lookup
		// reports the field name, not the id.
		view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'welfareActivityContainer' and method 'onClick'");
		target.welfareActivityContainer = Utils.castView(view, R.id.ll_coupon, "field 'welfareActivityContainer'", LinearLayout.class);
		welfareActivityView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
		// Click-only rows: the view is kept just so unbind can remove its listener.
		view = Utils.findRequiredView(source, R.id.ll_account_security, "method 'onClick'");
		accountSecurityView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'onClick'");
		feedbackView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_setting, "method 'onClick'");
		settingView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
		// The service button also takes a plain long-click listener with no debouncing; the result
		// of target.onLongClick decides whether the press is consumed.
		view = Utils.findRequiredView(source, R.id.btn_service, "method 'onClick' and method 'onLongClick'");
		serviceView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
		view.setOnLongClickListener(new View.OnLongClickListener()
		{
			@Override
			public boolean onLongClick(View v)
			{
				return target.onLongClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onClick'");
		logoutView = view;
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
		MeFragment target = this.target;
		if (target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		} else
		{
			// Clearing this.target first makes any later unbind throw, while the steps below still
			// run on the local copy.
			this.target = null;
		
			target.nameTv = null;
			target.mobileTv = null;
			target.avatarIv = null;
			target.rebateHistoryContainer = null;
			target.welfareActivityContainer = null;

			// Each anonymous listener captures the fragment, so removing them stops a surviving
			// view from keeping it reachable.
			rebateHistoryView.setOnClickListener(null);
			rebateHistoryView = null;
			welfareActivityView.setOnClickListener(null);
			welfareActivityView = null;
			accountSecurityView.setOnClickListener(null);
			accountSecurityView = null;
			feedbackView.setOnClickListener(null);
			feedbackView = null;
			settingView.setOnClickListener(null);
			settingView = null;
			// Only the service view carries a long-click listener, so it alone needs both
			// listeners removed before the reference is dropped.
			serviceView.setOnClickListener(null);
			serviceView.setOnLongClickListener(null);
			serviceView = null;
			logoutView.setOnClickListener(null);
			logoutView = null;
		}
	}
}
