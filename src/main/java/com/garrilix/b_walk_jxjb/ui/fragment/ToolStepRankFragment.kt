/*
 * Shows a web page in the fragment's WebView and bridges it to the app. A JavaScript object
 * registered as android lets the page call methods that NewJsInteraction answers, and the page's
 * close call finishes the host activity. A loading listener drives the progress bar. The back key
 * steps through WebView history before leaving. The fragment's pause and resume are forwarded to
 * the WebView, and the page address comes from the WEB_URL argument loaded in initData.
 */
package com.garrilix.b_walk_jxjb.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.garrilix.b_walk_jxjb.R
import com.garrilix.b_walk_jxjb.base.NewJsInteraction
import com.garrilix.b_walk_jxjb.databinding.ToolFragmentStepRankBinding
import com.garrilix.mvvm.base.BaseDbFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.StatusBarHelper
import unnamed.WebLoadingListener

//排行榜功能
class ToolStepRankFragment : BaseDbFragment<BaseViewModel, ToolFragmentStepRankBinding>() {

    //为空不应该，但是还是进行数据加载了
    private var webUrl:String="https://stat.example/app/zsjbth5/#/pages/index/paihang"

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        mDatabind.jlWebView.run {
            // 使用 WebView 自身持有的 Activity 创建 JS 交互对象
            val jsInteraction = object : NewJsInteraction(this.activity) {

                // Each bridge method is redeclared with @JavascriptInterface because the WebView
                // exposes only annotated methods of the object's own class; each body just calls
                // the base implementation.
                @JavascriptInterface
                override fun close() {
                    super.close()
                }

                @JavascriptInterface
                override fun getAppId(): String {
                    return super.getAppId()
                }

                @JavascriptInterface
                override fun getCurHost(): String {
                    return super.getCurHost()
                }

                @JavascriptInterface
                override fun getUid(): String {
                    return super.getUid()
                }

                @JavascriptInterface
                override fun getVersion(): String {
                    return super.getVersion()
                }

            }
            // Under this name the page reaches the bridge methods as window.android calls.
            addJavascriptInterface(jsInteraction,"android")
            // A close request from the page ends the whole host activity, not just this fragment.
            jsInteraction.setCloseListener {
                this@ToolStepRankFragment.activity?.finish()
            }
            setWebLoadingListener(object : WebLoadingListener {

                // The bar is visible while loading and hidden once progress reaches 100.
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    mDatabind.pbLoad.run {
                        progress = newProgress
                        visibility = if (newProgress < 100) View.VISIBLE else View.GONE
                    }
                }


                override fun onReceivedTitle(view: WebView?, title: String?) {}

                // Logs the WebView's current url rather than the url parameter, and nothing is
                // logged when that is null.
                override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                    view.url?.let { url ->
                        Log.d("网页onPageStarted", url)
                    }
                }

                override fun onPageFinished(view: WebView?, url: String?, title: String?) {
                    view?.title?.let { title ->
                        Log.d("网页onPageFinished", title)
                    }


                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {}


                override fun onReceivedHttpError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    errorResponse: WebResourceResponse?
                ) {}
            })

        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarHelper.setTranslucent(mActivity)
        setupWebView()
        // Back goes to the previous page while the WebView has history.
        mDatabind.jlWebView.setOnKeyListener { _, i, event ->
            if (i == KeyEvent.KEYCODE_BACK && mDatabind.jlWebView.canGoBack()) {
                // It navigates only on the press, yet returns true for the release too, so neither
                // half of that back event reaches the host.
                if (event.action == KeyEvent.ACTION_DOWN) {
                    mDatabind.jlWebView.goBack()
                }
                return@setOnKeyListener true
            } else {
                // With no history left, returning false lets the back press reach the activity.
                return@setOnKeyListener false
            }

        }
    }

    override fun initData() {
        // The WebView needs focus for its key listener to receive the back key.
        mDatabind.jlWebView.requestFocusFromTouch()
        mDatabind.jlWebView.requestFocus()
        // When WEB_URL is present, its value replaces the default address before loading.
        arguments?.getString("WEB_URL", "")?.let {
            webUrl = it
        }
        mDatabind.jlWebView.loadUrl(webUrl)
    }



    override fun layoutId(): Int {
        return R.layout.tool_fragment_step_rank
    }


    override fun onDestroy() {
        super.onDestroy()
    }


    /**
     * Forwards the fragment's pause to the WebView.
     */
    override fun onPause() {
        super.onPause()
        mDatabind.jlWebView.run {
            onPause()
        }
    }

    /**
     * Resumes the WebView that onPause paused.
     */
    override fun onResume() {
        super.onResume()
        mDatabind.jlWebView.run {
            onResume()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
