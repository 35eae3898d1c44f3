package com.garrilix.common.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.common.R

/**
 * 网页页面：打开 extra "Url" 的网页，标题为 "Title"；"isShowClose" 为 true 时显示关闭按钮。
 */
class WebViewActivity : AppCompatActivity() {

    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        findViewById<TextView>(R.id.webTitleTv).text = intent.getStringExtra("Title")
        findViewById<View>(R.id.webBackTv).setOnClickListener { onBackPressed() }
        val closeView = findViewById<View>(R.id.webCloseTv)
        closeView.visibility = if (intent.getBooleanExtra("isShowClose", false)) View.VISIBLE else View.GONE
        closeView.setOnClickListener { finish() }
        webView = findViewById(R.id.webView)
        webView.settings.javaScriptEnabled = true
        // 链接在本页内打开
        webView.webViewClient = WebViewClient()
        intent.getStringExtra("Url")?.let { webView.loadUrl(it) }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        @JvmStatic
        fun launch(context: Context?, url: String?, title: String?, isShowClose: Boolean) {
            if (context == null) return
            val intent = Intent(context, WebViewActivity::class.java)
                .putExtra("Url", url)
                .putExtra("Title", title)
                .putExtra("isShowClose", isShowClose)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
