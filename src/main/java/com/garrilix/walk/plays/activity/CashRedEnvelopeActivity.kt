/*
 * Builds a simple page in code that shows the user's cash red-envelope balance and a rule link,
 * then loads both from walk/cashRed. The rule URL from that response drives showRule, and a flag
 * in SpUtils decides whether the rule dialog opens by itself on entry.
 */
package com.garrilix.walk.plays.activity

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.NetworkClient
import com.garrilix.walk.dialog.CashRedRuleDialog
import com.google.gson.JsonObject
import com.lxj.xpopup.XPopup
import unnamed.SpUtils

/**
 * 现金红包页（首页现金红包入口打开）：用户的现金红包余额（xjhb_money，幸运红包开出的）和活动规则
 * 弹窗 CashRedRuleDialog。规则在看完点“我已经知晓”之前，每次进入本页都先弹出；“活动规则”随时可看。
 */
class CashRedEnvelopeActivity : AppCompatActivity() {

    private lateinit var moneyTv: TextView
    private var ruleUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "现金红包"
        moneyTv = TextView(this).apply {
            textSize = 32f
            setTextColor(Color.parseColor("#FF3B30"))
        }
        val ruleTv = TextView(this).apply {
            text = "活动规则"
            setPadding(0, 48, 0, 0)
            setOnClickListener { showRule() }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(TextView(this@CashRedEnvelopeActivity).apply { text = "我的现金红包" })
            addView(moneyTv)
            addView(ruleTv)
        })
        NetworkClient().call("walk/cashRed", NetworkClient.params(), JsonObject::class.java, object : NetworkClient.ApiCallback<JsonObject> {
            override fun onSuccess(data: JsonObject?, status: Int, msg: String?) {
                // Ignores an empty body or a page that is already closing, so no UI is touched
                // after finish.
                if (data == null || isFinishing) return
                // The balance is shown with two decimals; for example, 3.5 becomes "3.50元".
                moneyTv.text = String.format("%.2f元", data.get("xjhb_money").asDouble)
                ruleUrl = data.get("rule_url").asString
                // Opens the rules on every visit until the dialog's callback has stored the read
                // flag.
                if (!SpUtils.getBoolean(KEY_RULE_READ, false)) showRule()
            }

            override fun onError(serverError: Boolean, errCode: Int, errMsg: String?) {
                ToastHelper.showToast(errMsg)
            }
        })
    }

    private fun showRule() {
        // Does nothing until the response has supplied rule_url, so tapping the rule text before
        // loading finishes is ignored.
        val url = ruleUrl ?: return
        // The lambda is what marks the rules as read.
        XPopup.Builder(this).asCustom(CashRedRuleDialog(this, url) { SpUtils.putBoolean(KEY_RULE_READ, true) }).show()
    }

    companion object {
        /** 现金红包规则已看完（点过“我已经知晓”） */
        private const val KEY_RULE_READ = "KEY_CASH_RED_RULE_READ"
    }
}
