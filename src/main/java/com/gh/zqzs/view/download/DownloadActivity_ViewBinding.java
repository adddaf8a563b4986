/*
 * Binds DownloadActivity's toolbar, title text, view pager and two GradientCheckTextView buttons
 * to its fields by id, without attaching any listeners. unbind nulls the same five fields and
 * drops its own target reference, so a second call throws IllegalStateException.
 */
package com.gh.zqzs.view.download;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gh.zqzs.R;
import com.gh.zqzs.common.widget.GradientCheckTextView;

public final class DownloadActivity_ViewBinding implements Unbinder

{
	private DownloadActivity target;
	
	
	public DownloadActivity_ViewBinding(DownloadActivity target, View source)
	{
		this.target = target;
		
		// Each lookup is required: a missing id or a view of another type makes construction fail
		// with an exception naming the field.
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.toolbarTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'toolbarTv'", TextView.class);
		target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
		target.downloadManagerBtn = Utils.findRequiredViewAsType(source, R.id.gctv_download_manager, "field 'downloadManagerBtn'", GradientCheckTextView.class);
		target.installedBtn = Utils.findRequiredViewAsType(source, R.id.gctv_installed, "field 'installedBtn'", GradientCheckTextView.class);
	}
	
	@Override
	public void unbind()
	{
		DownloadActivity target = this.target;
		if (target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		} else
		{
			this.target = null;
		
			target.toolbar = null;
			target.toolbarTv = null;
			target.viewPager = null;
			target.downloadManagerBtn = null;
			target.installedBtn = null;
		}
	}
}
