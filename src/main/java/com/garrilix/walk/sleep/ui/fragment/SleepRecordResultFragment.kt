/*
 * Shows the result of one recorded sleep session: a two-column summary of bedtime, wake time,
 * duration and quality, a list of recorded audio clips, a banner ad and an optional alarm sound.
 * initView assigns recordViewModel, which initData then reads for times and clip paths, so
 * initView must run first. Tapping a clip goes through an unlock gate (dialog or reward ad) when
 * the ad switch is on, then plays, pauses or resumes it through the shared RecordMediaPlayer. A
 * Timer copies the playback position into the clip's ProgressBar every 50 ms, and the play-state
 * observer re-syncs the same bar.
 */
package com.garrilix.walk.sleep.ui.fragment

import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.bar.OnTitleBarListener
import com.garrilix.ad.msdk.presenter.AdBannerPresenter
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.common.app.AppConfig
import com.garrilix.common.utils.ACacheUtil
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.walk.R
import com.garrilix.walk.databinding.FragmentSleepRecordResultBinding
import com.garrilix.walk.sleep.record.RecordMediaPlayer
import com.garrilix.walk.sleep.ui.adapter.SleepResultAdapter
import com.garrilix.walk.sleep.ui.adapter.SleepResultTopAdapter
import com.garrilix.walk.sleep.ui.dialog.SleepRecordResultAdDialogFragment
import com.garrilix.walk.sleep.viewmodel.RecordViewModel
import java.io.File
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.invisible
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.Analytics
import unnamed.AdConfig
import unnamed.SpUtils
import unnamed.StatusBarHelper
import unnamed.TimeUtils
import unnamed.ViewPaddingHelper

/**
 * @desc   : 睡眠分析结果
 */
class SleepRecordResultFragment : BaseDbFragment<BaseViewModel, FragmentSleepRecordResultBinding>() {

    /**
     * Scoped to the activity, so it holds the session data (start and end times, clip paths)
     * shared with other fragments of that activity.
     */
    private lateinit var recordViewModel: RecordViewModel
    private val TAG = SleepRecordResultFragment::class.java.simpleName
    private val topAdapter by lazy { SleepResultTopAdapter() }
    private val resultAdapter by lazy { SleepResultAdapter() }
    private val proxyClick by lazy { BackNavigator() }
    /**
     * Built on first access from the raw alarm resource; onDestroy resets and releases it.
     */
    private val mediaPlayer by lazy { MediaPlayer.create(mActivity, R.raw.default_alarm) }

    // 进度监听
    private var watchTimer: Timer? = null
    /**
     * Bar of the clip currently being tracked; startProgressWatch sets it and onPlaybackChanged
     * refreshes it.
     */
    private var currentProgress: ProgressBar? = null
    /**
     * Once true, clip taps play directly; it is set by the dialog's type 1 result or by the reward
     * ad callback and lives only as long as this fragment instance.
     */
    private var unlocked = false
    override fun initView(savedInstanceState: Bundle?) {
        recordViewModel = ViewModelProvider(mActivity).get(RecordViewModel::class.java)
        mDatabind.v = recordViewModel
        mDatabind.click = proxyClick
        mDatabind.includeTitle.titleBar.setTitle("睡眠分析")
        mDatabind.includeTitle.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onRightClick(view: View) {}
            override fun onLeftClick(view: View) {
                proxyClick.back()
            }
            override fun onTitleClick(view: View) {}
        })

        // Two-column grid that holds the four summary cells built in initData.
        mDatabind.rvWeek.apply {
            layoutManager = GridLayoutManager(context, 2).apply {
                orientation = RecyclerView.VERTICAL
            }
            adapter = topAdapter
        }

        mDatabind.resultRv.apply {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = RecyclerView.VERTICAL
            }
            adapter = resultAdapter
            // 列表项点击
            resultAdapter.setOnItemClickListener { adapter, view, position ->
                onResultItemClick(adapter, view, position)
            }
        }

        // 闹钟响铃
        playAlarmIfEnabled()

        Analytics.getInstance().onEvent(AppConfig.instance, "sleepdata-show")
    }

    override fun onResume() {
        super.onResume()
        activity?.let {
            StatusBarHelper.setTransparent(it)
            StatusBarHelper.setLightMode(it)
            ViewPaddingHelper.setHeight(mDatabind.statusBar, StatusBarHelper.getStatusBarHeight(it))
        }
    }

    override fun createObserver() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed.
        RecordMediaPlayer.getPlayState().observe(viewLifecycleOwner) {
            onPlaybackChanged(it)
        }
    }

    override fun initData() {
        val asleep = TimeUtils.formatTime(recordViewModel.getStartTime(), "HH:mm")
        val wake = TimeUtils.formatTime(recordViewModel.getEndTime(), "HH:mm")
        val endTs = recordViewModel.getEndTime()
        // Seconds slept; an end before the start clamps to 0. For example, a start of 23:00 and an
        // end of 06:30 give 27000 s, so h=7, m=30 and s=0.
        val duration = (endTs - recordViewModel.getStartTime()).coerceAtLeast(0) / 1000
        val h = duration / 3600
        val m = (duration % 3600) / 60
        val s = (duration % 3600) % 60
        // Graded on whole hours only, before minutes are rounded: 5 h gives 差, 6 h gives 尚可, 7 to
        // 9 h give 良好, and 10 h or more give 睡多了.
        val quality = when {
            h < 6 -> "差"
            h in 6..<7 -> "尚可"
            h in 7..<10 -> "良好"
            else -> "睡多了"
        }
        // Leftover seconds round the minute up, e.g. 7 h 30 min 1 s shows 7小时31分钟, and a
        // rounded-up 60th minute carries into the hour.
        val minutes = m + if (s > 0) 1 else 0
        val modelList = listOf(
            Triple(Color.parseColor("#0C66FC"), "上床时间:", asleep),
            Triple(Color.parseColor("#FC720C"), "起床时间:", wake),
            Triple(Color.parseColor("#FC0C0C"), "睡眠时长:", "${h + minutes / 60}<small><small>小时</small></small>${minutes % 60}<small><small>分钟</small></small>"),
            Triple(Color.parseColor("#B20CFC"), "睡眠质量:", quality)
        )
        topAdapter.setList(modelList)

        // Each clip's key is its file name without ".wav", parsed as a Long. For example,
        // 123456.wav gives key 123456, and a non-numeric name makes toLong throw.
        val audioList = recordViewModel.getRecordPaths().map {
            val key = File(it).name.replace(".wav", "").toLong()
            Pair(key, it)
        }.toMutableList()
        resultAdapter.setList(audioList)
        mDatabind.tvDesc.text = "睡眠声音 (共${audioList.size}条)"
        // With no clips, the empty image and text replace the list.
        if (audioList.isEmpty()) {
            mDatabind.emptyIv.visible()
            mDatabind.emptyTv.visible()
            mDatabind.resultRv.gone()
        } else {
            mDatabind.emptyIv.gone()
            mDatabind.emptyTv.gone()
            mDatabind.resultRv.visible()
        }
        showBanner(mDatabind.ttExpressContainer)
    }

    override fun layoutId(): Int = R.layout.fragment_sleep_record_result

    inner class BackNavigator {
        fun back() {
            // Finishes the whole host activity rather than popping this fragment.
            mActivity.finish()
        }
    }


    private fun onResultItemClick(_adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Drops the tap when ACacheUtil.isClickValid() returns false.
        if (!ACacheUtil.isClickValid()) {
            return
        }

        // While the ad switch is on and nothing is unlocked yet, the tap only opens the unlock
        // dialog and plays nothing, so the user taps again after unlocking. Dialog type 1 unlocks
        // at once; any other type shows reward ad 1018.
        if (AdConfig.isKspjssmsy_switch() && !unlocked) {
            val dialog = SleepRecordResultAdDialogFragment.newInstance()
            dialog.setListener("睡眠记录结果解锁弹窗"
            ) { type ->
                if (type == 1) {
                    unlocked = true
                } else {
                    showRewardAd(1018)
                }
            }
            dialog.show(childFragmentManager, TAG)
        } else {
            // 已解锁，直接播放录音
            val audioList = resultAdapter.data
            // getOrNull covers a position outside the data; an empty path makes the tap do
            // nothing.
            val path = audioList.getOrNull(position)?.second.orEmpty()
            val view = resultAdapter.getViewByPosition(position, R.id.itemProgressBar)
            if (path.isNotEmpty()) {
                // Tapping the clip that is already loaded toggles between pause and resume instead
                // of restarting it.
                if (RecordMediaPlayer.getCurrentPath() == path) {
                    // 同一个：切换播放/暂停
                    if (RecordMediaPlayer.isPlaying()) {
                        RecordMediaPlayer.pause()
                        stopWatching()
                    } else {
                        RecordMediaPlayer.resume()
                        startProgressWatch(view as ProgressBar)
                    }

                } else {
                    // 新的：播放，切换进度条
                    RecordMediaPlayer.play(path)
                    // A different clip starts from the beginning, and tracking moves to its bar.
                    startProgressWatch(view as ProgressBar)
                }
            }
        }
    }


    private fun startProgressWatch(bar: ProgressBar) {
        // Cancels any previous timer first, so only one bar is updated at a time.
        stopWatching()
        watchTimer = Timer()
        currentProgress = bar
        val max = RecordMediaPlayer.getDuration()
        val progress = RecordMediaPlayer.getCurrentPosition()

        // Seeds the bar from the player right away, before the first timer tick.
        bar.max = max
        bar.progress = progress
        // TimerTask runs on the timer's own thread, so each tick launches into lifecycleScope to
        // set the bar on the main thread, with no initial delay and a 50 ms period.
        watchTimer?.schedule(object : TimerTask() {
            override fun run() {
                lifecycleScope.launch {
                    bar.progress = RecordMediaPlayer.getCurrentPosition()
                }
            }
        }, 0, 50)
    }


    private fun onPlaybackChanged(playState: Boolean?) {
        // The emitted state is not used; the tracked bar is re-synced from the player's duration
        // and position.
        currentProgress?.max = RecordMediaPlayer.getDuration()
        currentProgress?.progress = RecordMediaPlayer.getCurrentPosition()
    }


    private fun showBanner(layout: FrameLayout) {
        // VIP users get the container hidden with invisible, which keeps its space in the layout,
        // and no banner is requested.
        if (AppConfig.instance.isVip()) {
            layout.invisible()
            return
        }
        val presenter = AdBannerPresenter.getInstance(mActivity)
        presenter.setAdParams(true, "睡眠记录结果页", "")
        presenter.show(mActivity, layout)
    }

    private fun playAlarmIfEnabled() {
        // The alarm plays only when the IS_OPEN_ALARM preference is true; any start failure is
        // printed and swallowed.
        if (!SpUtils.getBoolean("IS_OPEN_ALARM")) return
        try {
            mediaPlayer.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 显示激励视频
     * @param reward 奖励类型
     */
    private fun showRewardAd(reward: Int) {
        // VIP users return here without an ad, so this call does not set unlocked for them.
        if (AppConfig.instance.isVip()) {
            return
        }
        val presenter = AdPresenter.getInstance(mActivity)
        presenter.show(mActivity, reward) { unlocked = true }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Releases the shared clip player, stops the progress timer, then frees the alarm player.
        RecordMediaPlayer.release()
        stopWatching()
        mediaPlayer.reset()
        mediaPlayer.release()
    }

    private fun stopWatching() {
        // Cancel is wrapped in runCatching, and the field is cleared even if cancel throws.
        runCatching {
            watchTimer?.cancel()
        }
        watchTimer = null
    }
}
