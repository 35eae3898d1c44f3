/*
 * Centered popup that loads url into a JLWebView and only arms its confirm button after the page
 * reports that it has finished loading. onCreate sets the button label and builds the web view.
 * onPageFinished then starts a three-second countdown, after which a click runs confirmCallback
 * and dismisses the popup. countingDown stops repeated page-finished calls from starting a second
 * countdown, and onDestroy detaches and destroys the web view.
 */
package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewParent
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.garrilix.common.webview.JLWebView
import com.garrilix.walk.R
import com.lxj.xpopup.core.CenterPopupView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.LogUtil
import unnamed.WebLoadingListener

@SuppressLint("ViewConstructor")
class CashRedRuleDialog(private val activity: Activity,
                        private val url:String,
                        private val confirmCallback : () -> Unit) : CenterPopupView(activity),WebLoadingListener {

    /**
     * Set inside the coroutine before the first delay and never reset, so later onPageFinished
     * calls return early.
     */
    private var countingDown = false
    private var webContainer:FrameLayout?= null
    private var webView: JLWebView? = null


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_cash_red_rule
    }

    override fun onCreate() {
        super.onCreate()
        val btn = findViewById<TextView>(R.id.okBtn)
        // Shows the starting count. This method attaches no click listener, and one is only added
        // when the countdown ends.
        btn.text = "我已经知晓(3)"
        initWebView()
    }



    private fun startCountdown() {
        lifecycleScope.launch {

            if (countingDown) {
                return@launch
            }
            countingDown = true
            // The do-while shows 3, then 2, then 1, with a one-second delay after each. The button
            // is therefore armed about three seconds after the first finished page.
            var index = 3
            val btn = findViewById<TextView>(R.id.okBtn)
            do {
                btn.text = "我已经知晓($index)"
                delay(1000)
                index --
            }while (index > 0)

            btn.text = "我已经知晓"
            btn.setOnClickListener {
                confirmCallback.invoke()
                dismiss()
            }
        }
    }

    private fun initWebView() {
        webContainer = findViewById(R.id.ruleWebView)

        // Built in code and put into the ruleWebView container in place of anything it already
        // held.
        webView = JLWebView(activity, activity)
        val layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        webView?.layoutParams = layoutParams

        webView?.loadUrl(url)
        webView?.setWebLoadingListener(this)

        LogUtil.d("CashRedRuleDialog", "loadUrl = $url")

        webContainer?.removeAllViews()
        webContainer?.addView(webView)

    }


    override fun onDestroy() {
        super.onDestroy()
        // Removed from its parent before destroy so the hierarchy no longer holds it. The field is
        // then cleared so no later call reaches the destroyed view.
        webView?.let { webView ->
            val parent: ViewParent? = webView.parent
            parent?.let {
                (it as ViewGroup).removeView(webView)
            }
            webView.destroy()

        }

        webView = null

    }

    /**
     * Each call starts the countdown, and the countingDown check absorbs repeat calls.
     */
    override fun onPageFinished(view: WebView?, url: String?, title: String?) {
        startCountdown()
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {

    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {

    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        response: WebResourceResponse?
    ) {

    }

    override fun onReceivedTitle(view: WebView?, title: String?) {

    }

    override fun onProgressChanged(view: WebView?, progress: Int) {

    }

    override fun getPopupWidth(): Int {
        return 0
    }

    override fun getPopupHeight(): Int {
        return 0
    }


}
