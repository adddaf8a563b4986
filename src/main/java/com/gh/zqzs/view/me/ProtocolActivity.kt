/*
 * Shows the agreement page in a WebView: the layout is inflated through createContentView, and
 * onCreate loads a fixed address into the bound view and turns on JavaScript.
 */
package com.gh.zqzs.view.me

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import butterknife.BindView
import com.gh.zqzs.R
import com.gh.zqzs.common.view.BaseActivity

class ProtocolActivity : BaseActivity() {

    @BindView(R.id.wv_protocol)
    lateinit var protocolWv: WebView

    override fun createContentView(): View {
        return inflateView(R.layout.activity_protocol)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        protocolWv.loadUrl("http://docs.example/sdk/agreement.html")
        val webSettings = protocolWv.settings
        webSettings.javaScriptEnabled = true
    }
}
