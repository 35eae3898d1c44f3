/*
 * Shows the start screen for sleep recording, with a title bar whose left button finishes the
 * activity and a button that starts recording. Starting goes through ClickProxy.startRecord: it is
 * throttled and tracked, then either asks RecordViewModel to request permissions or sets the
 * shared state to 1 so the parent switches to the recording child. Permission results come back
 * through permissionResult, and when every one is granted startRecord runs again. An ad is shown
 * on resume at most once per cache mark, and never for VIP users.
 */
package com.garrilix.walk.sleep.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.hjq.bar.OnTitleBarListener
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.common.app.AppConfig
import com.garrilix.common.utils.AppStateUtils
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.walk.R
import com.garrilix.walk.databinding.FragmentSleepRecordReadyBinding
import com.garrilix.walk.sleep.viewmodel.RecordViewModel
import com.garrilix.walk.utils.AdRecordCache
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.Analytics
import unnamed.StatusBarHelper
import unnamed.ViewPaddingHelper

/**
 * 准备态 - 引导用户开始记录
 */
class SleepRecordReadyFragment : BaseDbFragment<BaseViewModel, FragmentSleepRecordReadyBinding>() {

    override fun layoutId(): Int = R.layout.fragment_sleep_record_ready

    private lateinit var recordViewModel: RecordViewModel

    //广告展示
    private fun showAd(from: Int) {
        // VIP users return here, so no ad is requested.
        if (AppConfig.instance.isVip()) return
        AdPresenter.getInstance(mActivity).show(mActivity, from)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Same activity-scoped instance the parent observes, so writing state here drives the
        // parent's child switch.
        recordViewModel = ViewModelProvider(mActivity)[RecordViewModel::class.java]

        mDatabind.setProxyClick(proxyClick)

        mDatabind.includeTitleBar.tbTitle.run {
            setTitle("睡眠记录")
            setOnTitleBarListener(object : OnTitleBarListener {
                override fun onTitleClick(v: View?) {}
                override fun onLeftClick(v: View?) { proxyClick.close() }
                override fun onRightClick(v: View?) {}
            })
        }

        mDatabind.tvStartRecord.setOnClickListener {
            proxyClick.startRecord()
        }

        //观测Activity中的权限结果
        recordViewModel.permissionResult.observe(viewLifecycleOwner) { result ->
            result ?: return@observe

            //检查所有权限是否都已授予
            val allGranted = result.values.all { it }
            if (allGranted) {
                proxyClick.startRecord()
            }
        }
        // Logged every time initView runs.
        Analytics.getAnalytics().trackEvent(AppConfig.instance, "beginsleep-show")

    }

    override fun onResume() {
        super.onResume()
        activity?.let { context ->
            StatusBarHelper.translucent(context)
            StatusBarHelper.setLightMode(context)
            val topPadding = StatusBarHelper.getHeight(context)
            ViewPaddingHelper.setTopPadding(mDatabind.statusBar, topPadding)
        }
        // The key is marked right after showing, so the ad for placement 1017 appears only while
        // the cache lacks that mark, not on every resume.
        if (!AdRecordCache.isRecorded("AD_RECORD_KEY_SLEEP_RECORD_READY")) {
            showAd(1017)
            AdRecordCache.markRecorded("AD_RECORD_KEY_SLEEP_RECORD_READY")
        }
    }

    /**
     * Lazy, so ClickProxy is created on first use in initView; being inner, it reaches mActivity
     * and recordViewModel.
     */
    private val proxyClick by lazy { ClickProxy() }

    inner class ClickProxy {
        fun close(){
            mActivity.finish()
        }
        fun startRecord() {
            // Rapid repeat calls return here, and the retry from permissionResult also passes
            // through this check.
            if (!AppStateUtils.checkClickInterval()) return
            Analytics.getAnalytics().trackEvent(AppConfig.instance, "beginsleep-click")
            //检查权限
            if (!recordViewModel.checkPermissions(mActivity)) {
                //没有权限则请求
                recordViewModel.requestPermissions()
                // Leaves state unchanged; recording starts later only through the permissionResult
                // observer.
                return
            }

            //有权限则切换到录音中状态
            recordViewModel.state.value = 1
        }
    }


}
