/*
 * Shows a reward popup whose close and submit views share one listener that runs callback and then
 * dismisses. onCreate loads a bottom ad unless the user is VIP, then fills the balance, message
 * and amount text from dataBean.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Html
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.ccy.RedPackageBean
import com.garrilix.common.bean.qcjb.BottomADParam

/**
 * 答题红包奖励弹窗
 *
 */
@SuppressLint("ViewConstructor")
class AnswerCashPacketDialog(activity: Activity, val dataBean: RedPackageBean,private val callback: () ->Unit) :
    BaseCenterPopup(activity), View.OnClickListener {

    override fun getImplLayoutId(): Int = R.layout.dialog_answer_pass_red

    /**
     * Both registered views run the same callback; dismiss follows for every click.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.submitTv -> callback.invoke()
            R.id.closeIv -> callback.invoke()
        }
        dismiss()
    }

    private fun showAd() {
        // The empty if-branch means VIP users return here and get no ad.
        if (!AppConfig.instance.isVip());else return

       val adContainer =  findViewById<FrameLayout>(R.id.adContainerFly)
        // No ad is requested if the layout lacks the container.
        if(adContainer!= null) this.loadBottomAd(adContainer, BottomADParam(true,"千元答题闯关红包", ""))
    }

    override fun onCreate() {
        super.onCreate()

        showAd()

        findViewById<ImageView>(R.id.closeIv)?.setOnClickListener(this)
        findViewById<TextView>(R.id.submitTv)?.setOnClickListener(this)

        findViewById<TextView>(R.id.userRedTv)?.text = "账户余额：${dataBean.balance}元"

        findViewById<TextView>(R.id.levelTxTv)?.text = dataBean.red_msg

        // gold is inserted as text into answer_lottery_money, and the result is parsed as HTML so
        // markup in the resource is rendered.
        findViewById<TextView>(R.id.moneyTv)?.text =
            Html.fromHtml(
                context.getString(R.string.answer_lottery_money,dataBean.gold.toString()), Html.FROM_HTML_MODE_COMPACT)
    }

}
