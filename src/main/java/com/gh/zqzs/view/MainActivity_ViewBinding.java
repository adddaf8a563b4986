/*
 * Binds MainActivity's view pager and three checkable tabs to its fields by id, and forwards each
 * tab's clicks to target.onClick through a debouncing listener. The binding keeps the target and
 * the three tab views until unbind, which clears the activity's fields, detaches the listeners and
 * leaves the binding spent.
 */
package com.gh.zqzs.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gh.zqzs.R;
import com.gh.zqzs.common.widget.CheckableLinearLayout;
import com.gh.zqzs.common.widget.ControllableViewPager;

public final class MainActivity_ViewBinding implements Unbinder
{
	private MainActivity target;
	
	/**
	 * The tab views are kept here, apart from the activity's fields, so unbind can still remove
	 * their listeners after it has nulled those fields.
	 */
	private View checkableGameView;
	private View checkableMeView;
	private View checkableRebateView;
	
	public MainActivity_ViewBinding(final MainActivity target, View source)
	{
		this.target = target;
		
		View view;
		// Required lookups throw if the id is absent from source or the view has another type, and
		// the quoted text names the field in that message.
		target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ControllableViewPager.class);
		view = Utils.findRequiredView(source, R.id.checkable_game, "field 'checkableGame' and method 'onClick'");
		target.checkableGame = Utils.castView(view, R.id.checkable_game, "field 'checkableGame'", CheckableLinearLayout.class);
		checkableGameView = view;
		// All three tabs share target.onClick, so that method must tell them apart by the view it
		// receives; the debouncing listener drops a click that follows another too quickly.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.checkable_me, "field 'checkableMe' and method 'onClick'");
		target.checkableMe = Utils.castView(view, R.id.checkable_me, "field 'checkableMe'", CheckableLinearLayout.class);
		checkableMeView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.checkable_rebate, "field 'checkableRebate' and method 'onClick'");
		target.checkableRebate = Utils.castView(view, R.id.checkable_rebate, "field 'checkableRebate'", CheckableLinearLayout.class);
		checkableRebateView = view;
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
		MainActivity target = this.target;
		if (target == null)
		{
			// A second unbind fails here, because the first one sets target to null.
			throw new IllegalStateException("Bindings already cleared.");
		} else
		{
			this.target = null;
		
			target.viewPager = null;
			target.checkableGame = null;
			target.checkableMe = null;
			target.checkableRebate = null;

			// Each anonymous listener captures the activity, so clearing them stops a tab view
			// that outlives the activity from keeping it reachable.
			checkableGameView.setOnClickListener(null);
			checkableGameView = null;

			checkableMeView.setOnClickListener(null);
			checkableMeView = null;
			checkableRebateView.setOnClickListener(null);
			checkableRebateView = null;
		}
	}
}
