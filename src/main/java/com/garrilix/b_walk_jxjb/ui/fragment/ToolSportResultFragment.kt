/*
 * Shows the summary of one finished sport session taken from the fragment arguments and submits it
 * through the view model. initView reads every value as a string with a default, copies four of
 * them into view-model fields for data binding, and sets up the title bar with a back action that
 * finishes the activity. initData sends the values that initView stored, so its request is correct
 * only after initView has run.
 */
package com.garrilix.b_walk_jxjb.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.hjq.bar.OnTitleBarListener
import com.garrilix.b_walk_jxjb.R
import com.garrilix.b_walk_jxjb.databinding.ToolFragmentSportResultBinding
import com.garrilix.b_walk_jxjb.viewmodel.ToolSportResultViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import unnamed.StatusBarHelper
import unnamed.ViewPaddingHelper

class ToolSportResultFragment : BaseDbFragment<ToolSportResultViewModel , ToolFragmentSportResultBinding>() {

    /**
     * Each field keeps this default until initView overwrites it from the arguments; all values
     * stay strings and are passed to the request unchanged.
     */
    private var title = "跑步"
    private var startTime = "0"
    private var endTime = "0"
    private var allTime = "00:00:00"
    private var calories = "0"
    private var kilometre = "0.00"
    private var stepNum = "0"

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setPresenter(ClickHandler())
        mDatabind.setViewModel(mViewModel)

        // 初始化逻辑
        activity?.let { activity ->
            StatusBarHelper.translucentStatusBar(activity)
            StatusBarHelper.setLightStatusBar(activity)
            // The top padding is the status bar height minus 20, so the content starts below the
            // translucent bar. For example, a bar height of 60 gives a padding of 40.
            ViewPaddingHelper.setTopPadding(mDatabind.frameLayout, StatusBarHelper.getStatusBarHeight(activity) - 20)
        }

        arguments?.let {
            title = it.getString("title", "跑步")
            startTime = it.getString("startTime", "0")
            endTime = it.getString("endTime", "0")
            allTime = it.getString("allTime", "00:00:00")
            calories = it.getString("calories", "0")
            kilometre = it.getString("kilometre", "0.00")
            stepNum = it.getString("stepNum", "0")
            // Only these four values go to view-model fields; title, allTime and stepNum are used
            // only for the title text and the request.
            mViewModel.startTimeText.value = startTime
            mViewModel.lengthText.value = kilometre
            mViewModel.endTimeText.value = endTime
            mViewModel.kaText.value = calories
        }

        mDatabind.titleBar.titleBar.setTitle("${title}记录")
        mDatabind.titleBar.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(v: View) {
                activity?.finish()
            }

            override fun onTitleClick(v: View) {

            }

            override fun onRightClick(v: View) {

            }

        })
        mDatabind.titleBar.titleBar.title

        mViewModel.typeText.value = "本次${title}记录"

    }

    override fun initData() {
        // 请求数据逻辑
        val type = if (title == "步行") "1" else "2"
        mViewModel.requestTargetWalk(type, startTime, endTime, calories, kilometre, allTime, stepNum)
    }

    override fun layoutId(): Int = R.layout.tool_fragment_sport_result

    inner class ClickHandler
}
