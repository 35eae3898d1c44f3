/*
 * Hosts a red-envelope-rain web page in a JLWebView and shows native result dialogs when the page
 * asks. NewJsInteraction is exposed to the page as "android"; it reports dialog requests to onCall
 * through JsHbyListener and closes the activity through its close listener. showResult parses the
 * JSON and picks a dialog by type. When the dialog reports back, it calls hbyResult(type, result)
 * in the page.
 */
package com.garrilix.walk.plays.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.b_walk_jxjb.base.NewJsInteraction
import com.garrilix.common.webview.JLWebView
import com.garrilix.jxjb.ui.dialog.RedActivityFinishDialog
import com.garrilix.jxjb.ui.dialog.RedEnvelopRainOpenedDialog
import com.garrilix.jxjb.ui.dialog.RedFallResultAdDialog
import com.garrilix.jxjb.ui.dialog.RedFallResultAdWithdrawDialog
import com.garrilix.jxjb.ui.dialog.RedFallResultCoinDiffDialog
import com.garrilix.jxjb.ui.dialog.RedFallResultCoinDiffFirstDialog
import com.garrilix.jxjb.ui.dialog.RedFallResultCoinDialog
import com.garrilix.jxjb.ui.dialog.RedFallResultCoinFinishDialog
import com.garrilix.jxjb.ui.dialog.RedFallResultContinueDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import org.json.JSONObject
import unnamed.JsHbyListener
import unnamed.LogUtil

/**
 * 限时红包雨：网页 extra "url" 里下红包雨，网页通过 JS 对象 "android" 的 callNativeWithArgs(JSON) 要求显示
 * 报名、一局的结果、活动结束等弹窗（"type" 选弹窗，其余字段是弹窗的参数），弹窗的结果用
 * hbyResult(type, result) 交回网页；
 * close() 关闭本页。
 */
class HbyActivity : AppCompatActivity(), JsHbyListener {

    private lateinit var webView: JLWebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = JLWebView(this, this)
        setContentView(webView)
        val jsInteraction = NewJsInteraction(this)
        jsInteraction.setJsHbyListener(this)
        // Wrapped in runOnUiThread so finish runs on the UI thread, whatever thread the close
        // request arrives on.
        jsInteraction.setCloseListener { runOnUiThread { finish() } }
        webView.addJavascriptInterface(jsInteraction, "android")
        // Nothing is loaded without a "url" extra.
        intent.getStringExtra("url")?.let { webView.loadUrl(it) }
    }

    override fun onCall(args: String?) {
        // Dialogs and evaluateJavascript must run on the UI thread, so the request is moved there
        // first.
        runOnUiThread { showResult(args) }
    }

    private fun showResult(args: String?) {
        // A request that arrives while the page is closing is dropped.
        if (isFinishing) return
        val json = try {
            // Null or malformed args throw here, since an empty string is not valid JSON, and the
            // request is logged and dropped.
            JSONObject(args ?: "")
        } catch (e: Exception) {
            LogUtil.e("HbyActivity", "bad args $args")
            return
        }
        val type = json.optString("type")
        // For example, after a "coin" dialog is confirmed, the page receives hbyResult('coin',1).
        val done: (Int) -> Unit = { result -> webView.evaluateJavascript("hbyResult('$type',$result)", null) }
        // Fields missing from the JSON fall back to the opt defaults: 0, an empty string or false.
        val coin = json.optInt("coin")
        val money = json.optString("money")
        val diffCoin = json.optString("diffCoin")
        val enough = json.optBoolean("enough")
        // The four coin dialogs always report 1, while the others pass on the result their
        // callback gives.
        val dialog: BasePopupView = when (type) {
            "coin" -> RedFallResultCoinDialog(this, coin, money) { done(1) }
            "coinDiff" -> RedFallResultCoinDiffDialog(this, coin, diffCoin) { done(1) }
            "coinDiffFirst" -> RedFallResultCoinDiffFirstDialog(this, coin, diffCoin, money, enough) { done(1) }
            "coinFinish" -> RedFallResultCoinFinishDialog(this, coin) { done(1) }
            "continue" -> RedFallResultContinueDialog(this, money, enough) { done(it) }
            "ad" -> RedFallResultAdDialog(this, json.optInt("adType")) { _, result -> done(result) }
            "adWithdraw" -> RedFallResultAdWithdrawDialog(this, json.optInt("adType")) { _, result -> done(result) }
            "opened" -> RedEnvelopRainOpenedDialog(this) { done(it) }
            "activityFinish" -> RedActivityFinishDialog(this) { done(it) }
            else -> {
                LogUtil.e("HbyActivity", "unknown type $type")
                // An unknown type shows nothing, and the page gets no hbyResult.
                return
            }
        }
        XPopup.Builder(this).asCustom(dialog).show()
    }

    override fun onDestroy() {
        // The web view is destroyed before the activity's own teardown.
        webView.destroy()
        super.onDestroy()
    }
}
