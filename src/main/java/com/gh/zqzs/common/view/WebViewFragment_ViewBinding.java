/*
 * ButterKnife binding for WebViewFragment: the constructor finds the WebView with id webview under
 * source and stores it in mWebView, and unbind clears that field.
 */
package com.gh.zqzs.common.view;

import android.view.View;
import android.webkit.WebView;

import com.gh.zqzs.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class WebViewFragment_ViewBinding implements Unbinder {
    private WebViewFragment target;

    public WebViewFragment_ViewBinding(WebViewFragment target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    }

  @Override
  public void unbind() {
    WebViewFragment target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
