/*
 * Binds ProtocolActivity's single WebView field by id. On unbind it nulls that field and its own
 * target reference, and it throws IllegalStateException if called again.
 */
package com.gh.zqzs.view.me;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gh.zqzs.R;

public final class ProtocolActivity_ViewBinding implements Unbinder

{
	private ProtocolActivity target;
	
	
	public ProtocolActivity_ViewBinding(ProtocolActivity target, View source)
	{
		this.target = target;
		
		// Required lookup: construction fails if the id is missing or the view is not a WebView.
		target.protocolWv = Utils.findRequiredViewAsType(source, R.id.wv_protocol, "field 'protocolWv'", WebView.class);
	}
	
	@Override
	public void unbind()
	{
		ProtocolActivity target = this.target;
		if (target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		} else
		{
			this.target = null;
		
			target.protocolWv = null;
		}
	}
}
