/*
 * Shows the daily DP reward card and routes its two buttons to RewardPresenter. The plain button
 * asks for a normal reward, the video button asks the presenter to show an ad, and showVideo plays
 * a rewarded video whose completion asks for the video reward. The presenter fills the card back
 * through showGold, showReward, showRewardError and showDailyTask. bindPresenter can swap the
 * presenter, and release clears it, after which clicks and ad completion do nothing.
 */
package com.garrilix.walk.home.view

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.bean.qcjb.DailyTaskResultBean
import com.garrilix.common.bean.walk.DpRewardData
import com.garrilix.common.helper.ToastHelper
import com.garrilix.walk.R
import com.garrilix.walk.home.presenter.RewardPresenter
import unnamed.AdCallback
import unnamed.AdCloseListener
import unnamed.AdRequest

/**
 * 每日奖励（DP）卡片：可领金币，“领取”直接领，“看视频领双倍”看完激励视频后领；领到后显示结果，
 * 下面列出每日任务数。
 */
class RewardView(private val context: Context, private var presenter: RewardPresenter?) {

    val rootView: View = LayoutInflater.from(context).inflate(R.layout.reward_view, null)
    private val goldTv: TextView = rootView.findViewById(R.id.goldTv)
    private val rewardLay: View = rootView.findViewById(R.id.rewardLay)
    private val resultTv: TextView = rootView.findViewById(R.id.resultTv)
    private val dailyTaskTv: TextView = rootView.findViewById(R.id.dailyTaskTv)
    /**
     * Holds the amount last passed to showGold, for saveState.
     */
    private var gold = 0

    init {
        // false asks for the reward without a video.
        rootView.findViewById<View>(R.id.rewardBtn).setOnClickListener { presenter?.requestReward(false) }
        rootView.findViewById<View>(R.id.videoBtn).setOnClickListener { presenter?.showAd() }
    }

    fun bindPresenter(presenter: RewardPresenter) {
        this.presenter = presenter
    }

    fun showGold(gold: Int) {
        this.gold = gold
        // For example, 50 shows "50金币". The reward block becomes visible only once a gold amount
        // arrives.
        goldTv.text = gold.toString() + "金币"
        rewardLay.visibility = View.VISIBLE
    }

    fun showReward(data: DpRewardData?, taskId: String?) {
        // A null result shows 0 gold.
        resultTv.text = "恭喜获得" + (data?.gold ?: 0) + "金币"
    }

    fun showRewardError(error: String?) {
        ToastHelper.showToast(error)
    }

    fun showDailyTask(result: DailyTaskResultBean.Result) {
        // Shows the number of tasks in the result, or 0 when the list is null.
        dailyTaskTv.text = "每日任务" + (result.list?.size ?: 0) + "个"
    }

    /** 领奖按钮收起 */
    fun hide() {
        rewardLay.visibility = View.GONE
    }

    /** 看完激励视频后按“看视频”领奖 */
    fun showVideo(activity: Activity) {
        val request = AdRequest(activity, 5000)
        request.setListener(object : AdCloseListener {
            override fun onAdShow() {}

            // Only a completed ad earns the video reward. Showing the ad or closing it early adds
            // nothing.
            override fun onAdComplete() {
                presenter?.requestReward(true)
            }

            override fun onAdClose() {}
        })
        BestInterFullRewardAdPresenter.getInstance(activity).loadAd(activity, request.build(), AdCallback(request))
    }

    /**
     * This needs an Activity context. With any other context, no ad is loaded.
     */
    fun playAd() {
        (context as? Activity)?.let { showVideo(it) }
    }

    fun release() {
        presenter = null
    }

    fun saveState(outState: Bundle) {
        // Saves the last shown amount under "dp_gold".
        outState.putInt("dp_gold", gold)
    }
}
