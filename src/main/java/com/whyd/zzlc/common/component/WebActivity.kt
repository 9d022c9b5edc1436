/*
 * Shows one page in a WebView that fills the content area, with the title and the URL taken from
 * the launching intent's extras.
 */
package com.whyd.zzlc.common.component

import android.os.Bundle
import android.webkit.WebView
import com.dreamlin.base.ui.NoBindActivity

/** 网页页面：标题取 extra "title"，加载 extra "linkUrl"。 */
class WebActivity : NoBindActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("title")
        val webView = WebView(this)
        setContentView(webView)
        // Without a linkUrl extra nothing is loaded and the page stays blank.
        intent.getStringExtra("linkUrl")?.let(webView::loadUrl)
    }
}
