/*
 * Binds DownloadManagerFragment's list, refresh layout and error panel views to its fields by id.
 * No listeners are set, so unbind only has to null the five fields and its own target reference,
 * after which another unbind throws.
 */
package com.gh.zqzs.view.download;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gh.zqzs.R;
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout;

public final class DownloadManagerFragment_ViewBinding implements Unbinder

{
	private DownloadManagerFragment target;
	
	
	public DownloadManagerFragment_ViewBinding(DownloadManagerFragment target, View source)
	{
		this.target = target;
		
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
		target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
		// errorContainer stays a plain View, so it is fetched with findRequiredView and no type
		// check, unlike the fields around it.
		target.errorContainer = Utils.findRequiredView(source, R.id.error_container, "field 'errorContainer'");
		target.errorTv = Utils.findRequiredViewAsType(source, R.id.error_tv, "field 'errorTv'", TextView.class);
		target.errorBtn = Utils.findRequiredViewAsType(source, R.id.error_btn, "field 'errorBtn'", TextView.class);
	}
	
	@Override
	public void unbind()
	{
		DownloadManagerFragment target = this.target;
		if (target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		} else
		{
			this.target = null;
		
			target.recyclerView = null;
			target.swipeRefreshLayout = null;
			target.errorContainer = null;
			target.errorTv = null;
			target.errorBtn = null;
		}
	}
}
