/*
 * Extends the list fragment binding with two click targets on MainGameListFragment: a download
 * button that is also stored in a field, and a search layout wired for clicks only. Both forward
 * to target.onClick through debouncing listeners.
 */
package com.gh.zqzs.view.game;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gh.zqzs.R;
import com.gh.zqzs.common.arch.paging.ListFragment_ViewBinding;

public final class MainGameListFragment_ViewBinding extends ListFragment_ViewBinding
{
	private MainGameListFragment target;
	
	private View downloadBtnView;
	private View searchLayoutView;
	
	public MainGameListFragment_ViewBinding(final MainGameListFragment target, View source)
	{
		super(target, source);
		this.target = target;
		
		View view;
		view = Utils.findRequiredView(source, R.id.download_btn, "field 'downloadBtn' and method 'onClick'");
		target.downloadBtn = Utils.castView(view, R.id.download_btn, "field 'downloadBtn'", RelativeLayout.class);
		downloadBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
		// search_layout has no fragment field; this binding's searchLayoutView is the only
		// reference kept to it.
		view = Utils.findRequiredView(source, R.id.search_layout, "method 'onClick'");
		searchLayoutView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
	}
}
