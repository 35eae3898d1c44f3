/*
 * Hosts a JLWebView in a fixed layout with back, close and title views, and loads the URL taken
 * from the launching intent. It acts as its own WebLoadingListener, and only the title callback
 * does anything. Page JavaScript reaches the app through a NewJsInteraction object registered as
 * "android", and its close listener finishes the activity. Subclasses change the extra names
 * through urlKey and titleKey. launch always writes the default keys, so it only suits this class
 * itself.
 */
package com.garrilix.common.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.b_walk_jxjb.base.NewJsInteraction
import com.garrilix.common.R
import unnamed.WebLoadingListener

/**
 * 网页页面：打开 extra "Url" 的网页，标题为 "Title"（为空时显示网页自己的标题）；"isShowClose" 为 true
 * 时显示关闭按钮。网页通过 JS 对象 "android"（NewJsInteraction）调用 App，调用 close() 时关闭本页。
 */
open class WebViewActivity : AppCompatActivity(), WebLoadingListener {

    /**
     * Open so subclasses can read their own extras; onCreate reads both through these properties.
     */
    protected open val urlKey = "Url"
    protected open val titleKey = "Title"

    protected lateinit var webView: JLWebView
    private lateinit var titleView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        titleView = findViewById(R.id.webTitleTv)
        // A missing title extra leaves the view empty until onReceivedTitle fills it.
        titleView.text = intent.getStringExtra(titleKey)
        findViewById<View>(R.id.webBackTv).setOnClickListener { onBackPressed() }
        val closeView = findViewById<View>(R.id.webCloseTv)
        closeView.visibility = if (intent.getBooleanExtra("isShowClose", false)) View.VISIBLE else View.GONE
        closeView.setOnClickListener { finish() }
        webView = findViewById(R.id.webView)
        val jsInteraction = NewJsInteraction(this)
        // Lets page script close this page the same way the close button does.
        jsInteraction.setCloseListener { finish() }
        webView.addJavascriptInterface(jsInteraction, "android")
        // Routes JLWebView's loading events here; of these, only onReceivedTitle is used.
        webView.setWebLoadingListener(this)
        // With no URL extra, nothing is loaded and the page stays blank.
        intent.getStringExtra(urlKey)?.let { webView.loadUrl(it) }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back first walks the page history and only leaves the activity once there is none.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Releases the WebView together with the activity that owns it.
        webView.destroy()
        super.onDestroy()
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        // 调用方没有给标题时显示网页标题
        if (TextUtils.isEmpty(intent.getStringExtra(titleKey))) {
            titleView.text = title
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {}

    override fun onPageFinished(view: WebView?, url: String?, title: String?) {}

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {}

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {}

    override fun onProgressChanged(view: WebView?, newProgress: Int) {}

    companion object {
        @JvmStatic
        fun launch(context: Context?, url: String?, title: String?, isShowClose: Boolean) {
            // A null context is ignored, so callers need not check.
            if (context == null) return
            val intent = Intent(context, WebViewActivity::class.java)
                .putExtra("Url", url)
                .putExtra("Title", title)
                .putExtra("isShowClose", isShowClose)
            // Starting an activity from a non-Activity context, such as an Application, requires
            // FLAG_ACTIVITY_NEW_TASK or Android throws.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
