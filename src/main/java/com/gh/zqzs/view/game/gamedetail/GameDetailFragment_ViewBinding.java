/*
 * Binds GameDetailFragment's swipe refresh layout and progress container by id, with no listeners.
 * unbind nulls both fields and its target reference, and throws IllegalStateException if called
 * again.
 */
package com.gh.zqzs.view.game.gamedetail;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gh.zqzs.R;
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout;

public final class GameDetailFragment_ViewBinding implements Unbinder

{
	private GameDetailFragment target;
	
	
	public GameDetailFragment_ViewBinding(GameDetailFragment target, View source)
	{
		this.target = target;
		
		// Both lookups are required; a missing id or a view of the wrong type makes construction
		// throw.
		target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
		target.progressContainer = Utils.findRequiredViewAsType(source, R.id.progress_container, "field 'progressContainer'", RelativeLayout.class);
	}
	
	@Override
	public void unbind()
	{
		GameDetailFragment target = this.target;
		if (target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		} else
		{
			this.target = null;
			target.mSwipeRefreshLayout = null;
			target.progressContainer = null;
		}
	}
}
