/*
 * Builds the old home page from the home_view layout and lets HomePresenter2 fill it. showList
 * writes the header from the first item, showTaskList and the message methods fill the text rows,
 * and the reward methods pass gold to the host through HomeViewCallback. Refreshes go back to the
 * presenter, and the shown flag ties them to visibility, so onStart reloads only while the page is
 * shown. After release the presenter is null and refresh requests do nothing.
 */
package com.garrilix.walk.home.view

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.garrilix.common.bean.walk.FlowRewardBean
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.bean.walk.NewHomeMainUserInfo
import com.garrilix.common.bean.walk.SignRewardBean
import com.garrilix.walk.R
import com.garrilix.walk.home.presenter.HomePresenter2
import unnamed.HomeViewCallback

/**
 * 旧首页（NewHomeStepView 的前身）：头部显示金币与零钱，下面是任务列表和一行提示；
 * 签到与运动奖励交给宿主的 onMessage 弹金币。
 */
class HomeView(activity: Activity, private var presenter: HomePresenter2?, private val callback: HomeViewCallback) {

    val rootView: View = LayoutInflater.from(activity).inflate(R.layout.home_view, null)
    private val headerTv: TextView = rootView.findViewById(R.id.headerTv)
    private val taskTv: TextView = rootView.findViewById(R.id.taskTv)
    private val messageTv: TextView = rootView.findViewById(R.id.messageTv)
    /**
     * This starts as true, so the first onStart loads the page.
     */
    private var shown = true

    fun getHeaderView(): View = headerTv

    /** 页面数据：第一项是头部用户信息 */
    fun showList(list: List<*>) {
        // If the first item is missing, is not a NewHomeMainUserInfo, or has null data, the host
        // gets onEmpty and the header keeps its old text.
        val data = (list.firstOrNull() as? NewHomeMainUserInfo)?.data ?: return callback.onEmpty()
        // For example, gold 120 and money 1.5 show as "金币 120  零钱 1.50元".
        headerTv.text = "金币 " + data.gold + "  零钱 " + String.format("%.2f", data.money) + "元"
        callback.onSuccess()
    }

    fun showTaskList(tasks: List<MainHeaderTaskBean>) {
        taskTv.text = tasks.joinToString("\n") { it.title + " +" + it.gold }
    }

    fun showError(error: String?) {
        messageTv.text = error
    }

    fun showRewardView() {
        messageTv.text = "随机提现额度已更新"
    }

    fun showFlowReward(bean: FlowRewardBean) {
        // false marks a flow reward; showSignReward passes true to the same callback.
        callback.onMessage(bean.gold, false)
    }

    fun showSignReward(bean: SignRewardBean) {
        callback.onMessage(bean.gold, true)
    }

    fun refresh() {
        // Requests page 0. Nothing happens once release has cleared the presenter.
        presenter?.loadPageData(0)
    }

    fun refreshSign() {
        // Asks the presenter for the task list again; there is no separate sign-in call.
        presenter?.requestTasks()
    }

    fun restoreState(savedInstanceState: Bundle?) {
        // Restores the header text only when the bundle carries "home_header".
        savedInstanceState?.getString("home_header")?.let { headerTv.text = it }
    }

    fun onStart() {
        // Skipped while the page is hidden, so a start behind another page does not reload it.
        if (shown) refresh()
    }

    fun onShow() {
        shown = true
        refresh()
    }

    fun onHide() {
        shown = false
    }

    fun onPause() {
        // A pause keeps shown as it is, so onStart refreshes the page on return; only onHide clears it.
    }

    fun onDestroy() {
        release()
    }

    fun release() {
        presenter = null
    }
}
