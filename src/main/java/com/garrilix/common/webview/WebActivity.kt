/*
 * Subclass of WebViewActivity that changes only which extras are read: the base onCreate looks up
 * the URL and the title through the overridden keys.
 */
package com.garrilix.common.webview

import android.os.Bundle
import android.view.View
import com.garrilix.common.R

/**
 * 规则等网页：extra "web_url" 的网页，标题 "web_title"；"web_titlebar_bg_is_alpha" 为 true 时标题栏背景透明。
 */
class WebActivity : WebViewActivity() {

    override val urlKey = "web_url"
    override val titleKey = "web_title"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.getBooleanExtra("web_titlebar_bg_is_alpha", false)) {
            // Colour 0 is transparent. This runs after super.onCreate, which sets the layout that
            // holds the bar.
            findViewById<View>(R.id.webTitleBar).setBackgroundColor(0)
        }
    }
}
