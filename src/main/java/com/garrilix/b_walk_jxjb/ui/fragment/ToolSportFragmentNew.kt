/*
 * Runs a walk or run workout screen. A three-second countdown starts step counting, a one-second
 * ticker raises the elapsed count, and LiveData observers redraw time, pace and steps as these
 * change. The view model's countDisplay drives the session: 1 runs the ticker, 2 pauses it, and 3
 * ends the session, fills in the result view, stores a SportRecord locally and sends the summary
 * through requestTargetWalk. countValue picks walk (0) or the other mode, which changes the button
 * colours, the labels and the saved type. The elapsed-seconds LiveData and its ticker job sit in
 * the companion object, so every instance of the fragment shares them.
 */
package com.garrilix.b_walk_jxjb.ui.fragment

import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.garrilix.b_walk_jxjb.R
import com.garrilix.b_walk_jxjb.databinding.FragmentToolSportNewBinding
import com.garrilix.b_walk_jxjb.player.SoundPlayerManager
import com.garrilix.b_walk_jxjb.ui.dialog.StopSportDialog
import com.garrilix.b_walk_jxjb.viewmodel.ToolSportViewModel
import com.garrilix.common.app.AppConfig
import com.garrilix.common.app.appViewModel
import com.garrilix.common.model.callshow.AutoNextMusicModel
import com.garrilix.common.utils.AppStateUtils
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.room.entity.SportRecord
import com.garrilix.mvvm.room.manager.DatabaseManager
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.ext.view.invisible
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.AdConfig
import unnamed.AdManager
import unnamed.DateUtils
import unnamed.DensityUtils
import unnamed.ImageLoader
import unnamed.LogUtil
import unnamed.NumberFormatter
import unnamed.StatusBarHelper
import unnamed.StepCalculator
import unnamed.StepConverter
import unnamed.StepCounter
import unnamed.StepListener
import unnamed.TimeFormatter

class ToolSportFragmentNew : BaseDbFragment<ToolSportViewModel, FragmentToolSportNewBinding>(),
    StepListener {

    /**
     * pace, steps and distance are overwritten on each StepCounter callback; updateStats reads
     * pace, and updateResultView reads steps and distance when the session ends.
     */
    private var pace = 0.0
    private var steps = 0.0
    private var distance = 0.0
    /**
     * Holds the last formatted pace, which the result view reuses for the run mode.
     */
    private var paceText: String = "0'00\""
    /**
     * The countdown's end action sets startTime and state 3 sets endTime; both are sent with
     * requestTargetWalk and stay "0" until set.
     */
    private var startTime:String = "0"
    private var endTime:String = "0"

    private val click: ProxyClick by lazy { ProxyClick() }

    private fun updateStats() {
        // Runs on every elapsed-second tick; a null duration counts as 0.
        val seconds = traceDuration.value ?: 0
        // Seconds divided by the kilometres covered, truncated to whole seconds per km. For example,
        // 600 s over 2.0 km gives 300. Near-zero pace or zero seconds yields 0 instead of dividing by zero.
        val ps = if (pace > 0.001 && seconds > 0) seconds / pace else 0.0
        paceText = TimeFormatter.formatPace(ps.toInt())
        LogUtil.d("ToolSportFragmentNew-","----formatPace=$paceText")
        mDatabind.tvValue.text = TimeFormatter.formatSecond(traceDuration.value?:0)
        mDatabind.tvEnd.text = "平均配速 $paceText"
    }
    /**
     * The countValue observer passes the grey as onColor and the white as offColor. So with state
     * 1, stvButton1 shows grey and stvButton2 shows white, and any other value, null included,
     * reverses the colours and shows the other icon.
     */
    private fun updateStateIcon(onColor: Int, offColor: Int, state: Int?) {
        if (state == 1) {
            mDatabind.ivLeftIcon.setImageResource(R.mipmap.tool_sport_icon_pb)
            mDatabind.stvButton1.setTextColor(onColor)
            mDatabind.stvButton2.setTextColor(offColor)
        } else {
            mDatabind.ivLeftIcon.setImageResource(R.mipmap.tool_sport_icon_bx)
            mDatabind.stvButton1.setTextColor(offColor)
            mDatabind.stvButton2.setTextColor(onColor)

        }
    }
    private fun onSecondsChanged(seconds: Int?) {
        // While isBusy() is true, ticks leave the labels as they are; the count itself keeps
        // rising, so the next tick after that catches up.
        if (isBusy()) {
            return
        }else{
            updateStats()
        }

    }
    private fun saveDataBase(actionType: Int, seconds: Long, useTime: String, kilometre: String, calories: String){
        // The insert runs on the IO dispatcher inside the fragment's lifecycle scope. A failed
        // insert is printed and dropped, so the result view and the request still go ahead.
        lifecycleScope.launch(Dispatchers.IO) {
            // actionType is the mode: 1 (run) stores countType 1, walk stores 0.
            val record = SportRecord(
                countType = if (actionType==1) 1 else 0,
                elapsedSeconds = seconds,
                formDate = useTime,
               kilometre = kilometre,
                calories = calories
            )
            try {
                DatabaseManager.database.sportRecordDao().insert(record)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    private fun onMusicChanged(model: AutoNextMusicModel) {
            // getOrNull turns a position outside the list into null, which leaves an empty title
            // and an empty image URL.
            val bean = model.data.getOrNull(model.position)
            mViewModel.flagState.value = model.isPlaying
        mViewModel.statusText.value = bean?.title ?: ""
        ImageLoader.loadRounded(
            mDatabind.ivAction1.context,
            bean?.imgurl ?: "",
            mDatabind.ivAction1,
            DensityUtils.dp(24f)
        )
    }
    private fun onStateChanged(state: Int?) {
        mDatabind.executePendingBindings()
        when (state) {
            1 -> {
                // Resuming from a pause also lands here; startTime and the count are set only by
                // startSport.
                startTimerJob()
                mDatabind.ivBadge4.setImageResource(R.mipmap.tool_sport_icon_play_pause)
            }
            // Pausing keeps traceDuration, so returning to state 1 continues from the same count
            // rather than from zero.
            2 -> {
                stopTimer()
                mDatabind.ivBadge4.setImageResource(R.mipmap.tool_sport_icon_play_play)
            }
            // Ending stops step counting and music before the result view is built, so that view's
            // values are the final ones.
            3 -> {
                endTime = DateUtils.getStringByFormat(System.currentTimeMillis(), DateUtils.dateFormatYMDHMSMS)
                StepCounter.unregister(mActivity)
                if (SoundPlayerManager.isPlaying()) SoundPlayerManager.pause()
                mViewModel.flagState.value = false
                mDatabind.ivAction2.setImageResource(R.drawable.ic_sport_music_play)
                updateResultView()
            }
        }
    }
    private fun startTimerJob() {
        // Cancelling the old job first keeps a single ticker alive; two jobs would raise the count
        // twice per second.
        val currentJob = timerJob
        if (currentJob?.isActive == true) {
            currentJob.cancel()
        }
        // Counts elapsed seconds independently of the fragment's lifecycle
        timerJob = GlobalScope.launch(Dispatchers.IO) {
            while (isActive) {
                delay(1000)
                // postValue is used because this loop runs off the main thread; the observers
                // receive the new count on the main thread.
                val current = traceDuration.value ?: 0
                traceDuration.postValue(current + 1)
            }
        }
    }
    private fun stopTimer() {
        val currentJob = timerJob
        if (currentJob?.isActive == true) {
            currentJob.cancel()
        }
        // Clearing the reference means the next startTimerJob call always creates a fresh job.
        timerJob = null
    }
    private fun showReadyAnimation(endAction: () -> Unit) {
        // Shows three frames one second apart, then hides the overlay and calls endAction about
        // three seconds after the tap. Because it runs in lifecycleScope, destroying the fragment
        // mid-countdown means endAction never runs.
        lifecycleScope.launch {
            mDatabind.ivRightIcon.setImageResource(R.drawable.ready_frame1)
            mDatabind.flContent.visible()
            delay(1000)
            mDatabind.ivRightIcon.setImageResource(R.drawable.ready_frame2)
            delay(1000)
            mDatabind.ivRightIcon.setImageResource(R.drawable.ready_frame3)
            delay(1000)
            mDatabind.flContent.invisible()
            endAction()
        }
    }
    private fun updateResultView() {
        // countValue 0 shows walk with the step count in tvLabel5. Any other value, null included,
        // shows run with paceText.
        when(mViewModel.countValue.value){
            0->{
                val drawable = AppCompatResources.getDrawable(mActivity, R.mipmap.tool_sport_icon_result_human_walk)
                mDatabind.tvLabel7.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                mDatabind.tvLabel7.text = "步行"
                mDatabind.tvLabel5.text = mViewModel.speedText.value ?: ""
                mDatabind.tvLabel4.text = "累计步数"

            }
            else->{
                val drawable = AppCompatResources.getDrawable(mActivity, R.mipmap.tool_sport_icon_result_human_run)
                mDatabind.tvLabel7.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                mDatabind.tvLabel7.text = "跑步"
                // 平均步速 设置为 平均配速
                mDatabind.tvLabel5.text = paceText
                mDatabind.tvLabel4.text = "平均配速"
            }
        }
        mDatabind.tvLabel6.text = TimeFormatter.formatSecond(traceDuration.value ?: 0)
        // Shows the clock time at which the result view is built, not the start time.
        mDatabind.tvLabel1.text = TimeFormatter.formatClock(System.currentTimeMillis())

        // Placeholder, error and fallback all use the default head image, so a missing or failing
        // picture still shows that image.
        val url = AdConfig.getUserData().pic ?: ""
        val loading = R.mipmap.ic_default_user_head
            val options1 = RequestOptions.bitmapTransform(CircleCrop())
                .placeholder(loading)
                .error(loading)
                .fallback(loading)
            Glide.with(AppConfig.instance)
                .load(url)
                .apply(options1)
                .into(mDatabind.ivIcon)

        mDatabind.tvUnit.text = AdConfig.getUserData().uname ?: ""

        //保存数据到本地
        val elapsedSeconds = traceDuration.value ?: 0
        val countType = mViewModel.countValue.value  ?: 0
        val formDate = TimeFormatter.formatSecond(elapsedSeconds)
        val calories = StepConverter.stepsToCalories(steps.toInt())
        saveDataBase(countType, elapsedSeconds.toLong(), formDate, distance.toString(), calories.toString())
        // This coding differs from the record's countType: countValue 0 sends "1", and every other
        // value sends "2".
        val sportType = when(mViewModel.countValue.value) {
            0->"1"//步行
            else->"2"//跑步
        }

       // The duration is formatted the same way as the stored record's formDate, so both carry the
       // same elapsed text.
       mViewModel.requestTargetWalk(
           sportType,
           startTime,
           endTime,
           calories.toString(),
           distance.toString(),
           TimeFormatter.formatSecond(traceDuration.value ?: 0),
           steps.toString()
       )
    }

    /**
     *创建LiveData数据观察者
     */
    override fun createObserver() {
        super.createObserver()
        // The observer is bound to viewLifecycleOwner, but the ticker posts to the shared LiveData
        // whether or not any view is observing it.
        traceDuration.observe(viewLifecycleOwner, Observer { onSecondsChanged(it) })
        val activeColor = Color.parseColor("#FFFFFFFF")
        val inactiveColor = Color.parseColor("#FF9FA2A7")
        mViewModel.countValue.observe(viewLifecycleOwner, Observer {
            updateStateIcon(inactiveColor, activeColor, it)
        })
        mViewModel.countDisplay.observe(viewLifecycleOwner, Observer { onStateChanged(it) })
        appViewModel.autoNextMusic.observeInFragment(this, Observer { onMusicChanged(it) })
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Binding the view model and the click proxy lets the layout read the view-model text and
        // call the ProxyClick methods.
        mDatabind.viewModel = mViewModel
        mDatabind.proxyClick = click
        StatusBarHelper.setTransparent(mActivity)
        mDatabind.clRoot.setBackgroundResource(R.mipmap.bg_yund)
    }

    override fun initData() {

    }
    override fun onDestroy() {
        // Unregistering here also covers leaving the screen without ending the session; state 3
        // unregisters as well.
        StepCounter.unregister(mActivity)
        super.onDestroy()
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
    override fun onPause() {
        super.onPause()
        AdManager.onPause()
    }
    override fun onResume() {
        super.onResume()
        AdManager.onResume(activity, this)
    }

    /**
     * speedText gets the step count, distanceText the kilometres the pace is taken over, and
     * calorieText the kcal burnt so far, counted as for the saved record.
     */
    override fun onStepsUpdated(steps: Int, count: Int) {
        this.steps = steps.toDouble()// 累计步数
        // pace is recomputed from the total step count on each callback, and distanceText shows
        // that same pace value, which updateStats divides the seconds by.
        this.pace = StepCalculator.calcPace(steps)
        this.distance = StepCalculator.calcDistance(steps)
        mViewModel.speedText.value = this.steps.toInt().toString()
        mViewModel.distanceText.value = NumberFormatter.format(pace)
        mViewModel.calorieText.value = NumberFormatter.format(StepConverter.stepsToCalories(steps))

    }

    inner class ProxyClick {
        /**
         * Any state other than 1, including 3 and null, moves to 1, and onStateChanged then starts
         * the ticker again.
         */
        fun toggleSportState() {
            if (mViewModel.countDisplay.value==1){
                mViewModel.countDisplay.value = 2
            }else{
                mViewModel.countDisplay.value = 1
            }
        }
        /*模式切换*/
        fun onModeSelected(index: Int) {
            // When checkAccess() is false, the tap is ignored and the mode stays as it was.
            if (!AppStateUtils.checkAccess()) return
            mViewModel.countValue.value = index
        }
        fun increaseVolume() {
            SoundPlayerManager.currentIndex++
            SoundPlayerManager.playCurrent()
        }
        fun decreaseVolume() {
            if (!AppStateUtils.checkAccess()) return
            SoundPlayerManager.currentIndex--
            SoundPlayerManager.playCurrent()
        }
        fun togglePlayPause() {
            // The button icon is switched together with the playback action, so it shows the
            // action the next tap will take.
            if (SoundPlayerManager.isPlaying()) {
                SoundPlayerManager.pause()
                mDatabind.ivAction2.setImageResource(R.drawable.ic_sport_music_play)
            } else {
                SoundPlayerManager.playCurrent()
                mDatabind.ivAction2.setImageResource(R.drawable.ic_sport_music_pause)
            }
        }
        /*音效选择*/
        fun openSoundSelector() {
            if (!AppStateUtils.checkAccess()) return
            BaseReplaceFragmentActivity.start(ToolSoundTypeFragment(), mActivity)
        }
        fun startSport() {
            // isBusy() is checked again after the countdown. Setting countDisplay to 1 starts the
            // ticker through the observer before traceDuration is reset to 0; the first tick waits
            // one second, so counting starts from 0.
            showReadyAnimation(endAction = {
                if (isBusy()) return@showReadyAnimation
                startTime = DateUtils.getStringByFormat(System.currentTimeMillis(), DateUtils.dateFormatYMDHMSMS)
                StepCounter.register(mActivity) { stepCount, total -> onStepsUpdated(stepCount, total) }
                mViewModel.countDisplay.value = 1
                traceDuration.value = 0
                mDatabind.clRoot.setBackgroundResource(R.mipmap.bg_yd_result)
            })
        }
        fun onStop() {
            if (!AppStateUtils.checkAccess()) return
            // Only confirming the dialog moves the session to state 3; dismissing it leaves the
            // current state running.
            StopSportDialog(
                context = mActivity,
                confirmCallback = {
                    mViewModel.countDisplay.value = 3
                },
            ).show()
        }
        fun onAnalyseClick(){
            startFragment(AnalyseFragment(true))
        }

        fun onBack() {
            mActivity.finish()
        }
    }

    companion object {
        /**
         * Both values are private to this class but static, so they outlive any one view or
         * fragment instance; traceDuration starts at 0 and is reset only by startSport.
         */
        private var timerJob: Job? = null
        private var traceDuration = MutableLiveData<Int>(0)
    }

}
