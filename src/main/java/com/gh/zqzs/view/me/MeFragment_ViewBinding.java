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
 * Binds the profile header and menu rows. Four rows are bound for clicks only and have no target
 * field.
 */
public final class MeFragment_ViewBinding implements Unbinder

{
	private MeFragment target;
	
	private View avatarView;
	private View rebateHistoryView;
	private View welfareActivityView;
	private View downloadManagerView;
	private View extraContainerView;
	private View aboutUsView;
	private View settingView;
	
	public MeFragment_ViewBinding(final MeFragment target, View source)
	{
		this.target = target;
		
		View view;
		target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
		target.mobileTv = Utils.findRequiredViewAsType(source, R.id.mobileTv, "field 'mobileTv'", TextView.class);
		// The avatar uses a plain long-click listener with no debouncing; the result of
		// target.onLongClick decides whether the press is consumed.
		view = Utils.findRequiredView(source, R.id.avatarIv, "field 'avatarIv' and method 'onLongClick'");
		target.avatarIv = Utils.castView(view, R.id.avatarIv, "field 'avatarIv'", ImageView.class);
		avatarView = view;
		view.setOnLongClickListener(new View.OnLongClickListener()
		{
			@Override
			public boolean onLongClick(View v)
			{
				return target.onLongClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.rebateHistoryContainer, "field 'rebateHistoryContainer' and method 'onClick'");
		target.rebateHistoryContainer = Utils.castView(view, R.id.rebateHistoryContainer, "field 'rebateHistoryContainer'", LinearLayout.class);
		rebateHistoryView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.welfareActivityContainer, "field 'welfareActivityContainer' and method 'onClick'");
		target.welfareActivityContainer = Utils.castView(view, R.id.welfareActivityContainer, "field 'welfareActivityContainer'", LinearLayout.class);
		welfareActivityView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
		// Click-only row: the view is kept just so unbind can remove its listener.
		view = Utils.findRequiredView(source, R.id.downloadManagerContainer, "method 'onClick'");
		downloadManagerView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, 2131296341, "method 'onClick'");
		extraContainerView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.aboutUsContainer, "method 'onClick'");
		aboutUsView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.settingContainer, "method 'onClick'");
		settingView = view;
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
			this.target = null;
		
			// Only five target fields exist to null; the click-only rows were never stored on
			// target.
			target.nameTv = null;
			target.mobileTv = null;
			target.avatarIv = null;
			target.rebateHistoryContainer = null;
			target.welfareActivityContainer = null;

			// Every stored view has its listener removed, the long-click one included, which
			// releases the captured target.
			avatarView.setOnLongClickListener(null);
			avatarView = null;
			rebateHistoryView.setOnClickListener(null);
			rebateHistoryView = null;
			welfareActivityView.setOnClickListener(null);
			welfareActivityView = null;
			downloadManagerView.setOnClickListener(null);
			downloadManagerView = null;
			extraContainerView.setOnClickListener(null);
			extraContainerView = null;
			aboutUsView.setOnClickListener(null);
			aboutUsView = null;
			settingView.setOnClickListener(null);
			settingView = null;
		}
	}
}
