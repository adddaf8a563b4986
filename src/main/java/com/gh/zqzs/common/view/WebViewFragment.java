package com.gh.zqzs.common.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;

import com.gh.zqzs.R;

/**
 * Shows the "key_id" argument (IntentUtils.startWebView): a page when it is a URL, else the text as
 * HTML.
 */
public class WebViewFragment extends BaseFragment {

    WebView mWebView;

    @Override
    protected View createContentView() {
        return inflateView(R.layout.fragment_webview);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String data = getArguments() == null ? null : getArguments().getString("key_id");
        if (data == null) return;
        if (data.startsWith("http://") || data.startsWith("https://")) {
            mWebView.loadUrl(data);
        } else {
            mWebView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
        }
    }
}
