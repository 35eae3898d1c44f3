/*
 * Extends the shared withdraw base model with extra-reward progress and a reward video. loadData
 * remembers the type, so the video report and the reload after it use the type of the last load.
 * remainNum, filled by loadData, is what onWithdrawDone reads to choose between the base model's
 * dialog and cashoutResult. startWithdraw attaches the activity each time before dispatching to
 * the base flow.
 */
package com.garrilix.answer.mvvm.viewmodel

import android.os.CountDownTimer
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.common.withdraw.tixian.WithdrawBaseViewModel
import com.common.withdraw.tixian.WithdrawInfoBean
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.bean.tx.EwjlBean
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.NetworkClient
import unnamed.AdCallback
import unnamed.AdCloseListener
import unnamed.AdRequest

/**
 * 看视频提现弹窗的数据：withdraw/extra 取进度（要看几个视频、已看几个）和提现信息；
 * 看完一个激励视频上报 withdraw/extra/video，刷新进度并请求金币弹窗；看够了按提现流程提现，结果交给 cashoutResult。
 */
class WithdrawExtraViewModel : WithdrawBaseViewModel() {

    private val client = NetworkClient()
    /**
     * Defaults to "1" until loadData runs. The video report reads it when the video completes, not
     * when the ad is requested.
     */
    private var type = "1"

    val withdrawInfo = MutableLiveData<EwjlBean>()
    /** 同 withdrawInfo（XPopup 版弹窗用这个名字） */
    val resultData get() = withdrawInfo
    val remainNum = MutableLiveData<Int>()
    val goldDialogRequest = MutableLiveData<Boolean>()
    val cashoutResult = MutableLiveData<WithdrawInfoBean>()
    val loading = MutableLiveData<Boolean>()
    var countDownTimer: CountDownTimer? = null

    fun initWith(activity: FragmentActivity) = attachActivity(activity)

    fun loadData(type: String) {
        this.type = type
        client.call("withdraw/extra", NetworkClient.params("type", type), EwjlBean::class.java,
            object : NetworkClient.ApiCallback<EwjlBean> {
                override fun onSuccess(data: EwjlBean?, status: Int, msg: String?) {
                    // A null body is ignored, leaving progress and withdraw info as they were.
                    data ?: return
                    // remainNum is posted before withdrawInfo, so an observer of withdrawInfo
                    // reads the fresh count. A missing count becomes 0.
                    remainNum.value = data.remainNum ?: 0
                    withdrawInfo.value = data
                }

                override fun onError(serverError: Boolean, errCode: Int, errMsg: String?) {
                    ToastHelper.show(errMsg)
                }
            })
    }

    fun loadAd(type: String) = loadData(type)

    fun setLoading(show: Boolean) {
        loading.value = show
    }

    /** 激励视频看完：上报一次观看，刷新进度，弹金币弹窗 */
    fun playRewardAd(activity: FragmentActivity, adUniqueNO: Int) {
        val adRequest = AdRequest(activity, 5000)
        adRequest.setAdParams(adUniqueNO, "", "")
        adRequest.setExtra(null)
        // Only onAdComplete acts. Showing the ad or closing it without completing it reports
        // nothing.
        adRequest.setListener(object : AdCloseListener {
            override fun onAdShow() {}

            override fun onAdClose() {}

            override fun onAdComplete() {
                client.call("withdraw/extra/video", NetworkClient.params("type", type), Any::class.java,
                    object : NetworkClient.ApiCallback<Any> {
                        override fun onSuccess(data: Any?, status: Int, msg: String?) {
                            // Progress is reloaded with the remembered type before the gold dialog
                            // is requested. A failed report shows only a toast and requests no
                            // dialog.
                            loadData(type)
                            goldDialogRequest.value = true
                        }

                        override fun onError(serverError: Boolean, errCode: Int, errMsg: String?) {
                            ToastHelper.show(errMsg)
                        }
                    })
            }
        })
        BestInterFullRewardAdPresenter.getInstance(activity).loadAd(activity, adRequest.build(), AdCallback(adRequest))
    }

    /** withdrawType：0 按所选方式，1 换另一种方式；到账或失败都交给 cashoutResult */
    fun startWithdraw(activity: FragmentActivity, info: WithdrawInfoBean, withdrawType: Int) {
        attachActivity(activity)
        // Any value other than 1 takes the normal path for the chosen method.
        if (withdrawType == 1) startAlternateWithdraw(info) else startWithdraw(info)
    }

    /**
     * 被拒（失败）交给基类弹窗（提示原因）；到账后今天还有下一轮时基类的成功弹窗告诉用户收到新的提现任务，
     * 最后一轮到账交给 cashoutResult（打款弹窗）。
     */
    override fun onWithdrawDone(info: WithdrawInfoBean) {
        // Loading is cleared for every outcome, before dispatching.
        setLoading(false)
        // Example: remainNum 2 means another round remains today, so the base class handles a
        // successful result. remainNum 1, 0 or unset sends it to cashoutResult instead. An error
        // result goes to the base class whatever the count.
        if (info.isError || (remainNum.value ?: 0) > 1) super.onWithdrawDone(info) else cashoutResult.value = info
    }

    fun clear() {
        // Cancels a timer the page stored in countDownTimer and drops the reference; calling it
        // again does nothing.
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
