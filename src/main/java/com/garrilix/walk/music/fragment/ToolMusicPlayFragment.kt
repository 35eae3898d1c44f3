/*
 * Plays a track passed in through the fragment arguments on a shared global player and lets the
 * user pick a play mode from a wheel: play once, loop, or a 30, 60 or 90 minute countdown. The
 * companion object holds state that outlives any single fragment: the current track, the chosen
 * mode, the countdown timer and three listener slots. Its init block hooks the player's state
 * callback once. initView points those listeners at this fragment's methods so player and timer
 * events reach the view model, and onDestroy stops the player, cancels the timer and clears the
 * listeners.
 */
package com.garrilix.walk.music.fragment

import android.os.Bundle
import com.garrilix.common.app.AppConfig
import com.garrilix.common.utils.AppStateUtils
import com.garrilix.common.utils.CountDownTimer
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.walk.R
import com.garrilix.walk.databinding.ToolFragmentMusicPlayBinding
import com.garrilix.walk.music.data.GlobalMusicPlayer
import com.garrilix.walk.music.data.MusicData
import com.garrilix.b_walk_jxjb.player.SoundPlayerManager
import com.garrilix.walk.music.viewmodel.ToolMusicPlayViewModel
import unnamed.Analytics
import unnamed.ImageLoader
import unnamed.LogUtil
import unnamed.StatusBarHelper
import unnamed.ViewPaddingHelper

class ToolMusicPlayFragment : BaseDbFragment<ToolMusicPlayViewModel, ToolFragmentMusicPlayBinding>() {
    /**
     * Read from the "MusicData" argument in initView and left null when there are no arguments.
     */
    private var musicData: MusicData? = null
    companion object {
        /**
         * Shared across instances so the player's state callback can reload the same track in
         * timed modes. It is set only when arguments exist, so without arguments the previous
         * fragment's track stays.
         */
        private var currentMusic: MusicData? = null
        /**
         * Wheel labels in enum order, leaving out Default. onTimerModeSelected matches the
         * selected text against these same values, so the labels and the enum values must stay
         * equal.
         */
        val modeNames = arrayOf(
            MusicPlayMode.PlayOnce.value,
            MusicPlayMode.Loop.value,
            MusicPlayMode.Play30Min.value,
            MusicPlayMode.Play60Min.value,
            MusicPlayMode.Play90Min.value
        )
        /**
         * Static slots, so only the fragment that last ran initView gets events. onDestroy sets
         * them back to null.
         */
        var playStateListener: ((Int) -> Unit)? = null
        var timerDataListener: ((Long, Long) -> Unit)? = null
        var timerStateListener: ((Int) -> Unit)? = null
        var countDownTimer: CountDownTimer? = null

        // A positive duration starts a countdown, a negative one loops, zero plays without looping.
        private fun startCountDownTimer(duration: Long, interval: Long = 1000L) {
            // Cancelling first means a mode switch never leaves two timers driving the player.
            countDownTimer?.cancel()
            countDownTimer = null
            when {
                duration > 0 -> {
                    GlobalMusicPlayer.setLooping(false)
                    // For example, a duration of 1800000 with the default interval of 1000 ticks
                    // once a second and passes the total and the remaining milliseconds to
                    // timerDataListener.
                    countDownTimer = CountDownTimer(duration, interval).apply {
                        setOnTick { totalDuration, millisUntilFinished ->
                            timerDataListener?.invoke(totalDuration, millisUntilFinished)
                        }
                        // State 1 pauses the player and resets the mode to Default, and state 2
                        // only resets the mode. Every state is then forwarded to
                        // timerStateListener.
                        setOnStateChanged {
                            when (it) {
                                1 -> {
                                    GlobalMusicPlayer.pause()
                                    playMode = MusicPlayMode.Default
                                }

                                2 -> {
                                    playMode = MusicPlayMode.Default
                                }
                            }
                            timerStateListener?.invoke(it)
                        }
                        start()
                    }
                }
                duration < 0 -> GlobalMusicPlayer.setLooping(true)
                else -> GlobalMusicPlayer.setLooping(false)
            }
            // Runs in all three branches, after looping has been set.
            GlobalMusicPlayer.play()
        }
        var playMode: MusicPlayMode = MusicPlayMode.Default
        /**
         * Runs once, when the companion is first used, so the player is initialised and its
         * callback registered for the process rather than for each fragment.
         */
        init {
            GlobalMusicPlayer.initialize()
            GlobalMusicPlayer.setStateCallback {
                // On state 4 playback restarts. In Loop mode, looping is switched back on first if
                // it was off.
                if (it == 4){
                    if (playMode == MusicPlayMode.Loop){
                        if (!GlobalMusicPlayer.isLooping()){
                            GlobalMusicPlayer.setLooping(true)
                        }
                    }
                    GlobalMusicPlayer.play()
                }else if (it == 7){
                        // On state 7, PlayOnce falls back to Default and Default does nothing.
                        // Loop and the timed modes reload currentMusic so playback continues until
                        // the countdown ends.
                        if (playMode == MusicPlayMode.PlayOnce || playMode == MusicPlayMode.Default){
                            if (playMode == MusicPlayMode.PlayOnce) playMode = MusicPlayMode.Default
                        }else{
                            currentMusic?.let {
                                GlobalMusicPlayer.loadMusic(it)
                            }
                        }
                }
                // Called after playMode has been updated, so the listener sees the new mode.
                playStateListener?.invoke(it)
            }
        }

        /**
         * value is both the wheel label and the key that onTimerModeSelected matches on.
         */
        enum class MusicPlayMode(val value: String) {
            Default("默认"),
            PlayOnce("播放一次"),
            Loop("循环播放"),
            Play30Min("30分钟"),
            Play60Min("60分钟"),
            Play90Min("90分钟")
        }
    }
    /**
     * Index 1, so the wheel starts on the Loop entry.
     */
    private var selectedModeText: String = modeNames[1]
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.click = ClickProxy()
        mDatabind.viewModel = mViewModel
        activity?.let {
            StatusBarHelper.translucent(it)
            ViewPaddingHelper.setTopPadding(
                mDatabind.flTranslucent,
                StatusBarHelper.getStatusBarHeight(it)
            )
        }
        // Arguments replace the shared currentMusic before loadMusic below uses it.
        arguments?.let {
            musicData = it.getSerializable("MusicData") as MusicData?
            if (musicData == null) {
                LogUtil.d("ToolMusicPlayFragment","musicData == null")
            }else{
                LogUtil.d("ToolMusicPlayFragment",musicData!!.musicName)
            }
            mViewModel.musicData.value = musicData
            currentMusic = musicData
        }
        // On state 3 the UI takes the player's track and cover image. On every state it refreshes
        // the mode label and the playing flag.
        playStateListener = {state->
            if (state == 3) {
                val currentMusic = GlobalMusicPlayer.currentMusic
                if (currentMusic != null) {
                    mDatabind.viewModel?.musicData?.value = currentMusic
                    ImageLoader.loadImage(
                        mActivity,
                        currentMusic.imageUrl,
                        mDatabind.musicIv
                    )
                }
            }
            mDatabind.viewModel?.isFavorite?.value = playMode!=MusicPlayMode.Default
            if (playMode!=MusicPlayMode.Default){
                mDatabind.viewModel?.currentTime?.value = playMode.value
            }
            mDatabind.viewModel?.isPlaying?.value = GlobalMusicPlayer.isPlaying()
        }
        currentMusic?.let{
            GlobalMusicPlayer.loadMusic(it)
        }
        // Reads the track back from the player rather than using musicData, so the screen shows
        // whatever the player actually holds.
        val currentMusic = GlobalMusicPlayer.currentMusic
        if (currentMusic != null) {
            mDatabind.viewModel?.musicData?.value = currentMusic
            ImageLoader.loadImage(mActivity, currentMusic.imageUrl, mDatabind.musicIv)
        }
        mDatabind.viewModel?.isPlaying?.value = GlobalMusicPlayer.isPlaying()
        // isFavorite here means that a mode other than Default is active. It is cleared first and
        // then set only in that case.
        mDatabind.viewModel?.isFavorite?.value = false
        if (playMode!=MusicPlayMode.Default){
            mDatabind.viewModel?.isFavorite?.value = true
            mDatabind.viewModel?.currentTime?.value = playMode.value
        }
        timerStateListener = ::onUpdateTimerState
        timerDataListener = ::onUpdateTimerData
        mDatabind.timerPicker.wheelView.setData(modeNames.toList())
        mDatabind.timerPicker.wheelView.setSelectedItem(selectedModeText)
        mDatabind.timerPicker.wheelView.setOnItemSelectedListener {
            // The wheel gives an index, which is mapped back to its label.
            selectedModeText = modeNames[it].trim()
        }
        // Pauses the other sound player so two sources never play at once.
        if (SoundPlayerManager.isPlaying()){
            SoundPlayerManager.pause()
        }
        Analytics.getInstance().trackEvent(AppConfig.instance, "musicplaypg-show")
    }
    override fun layoutId(): Int = R.layout.tool_fragment_music_play
    /**
     * Stops the shared player so music ends with the screen. Nulling the listeners drops their
     * references to this fragment's binding.
     */
    override fun onDestroy() {
        super.onDestroy()
        GlobalMusicPlayer.stop()
        countDownTimer?.cancel()
        countDownTimer = null
        playStateListener = null
        timerDataListener = null
        timerStateListener = null
    }
    inner class ClickProxy{
        fun onCloseClick() {
            requireActivity().finish()
        }
        fun onPlayClick() {
            // Does nothing when not logged in.
            if (!AppStateUtils.isLoggedIn()) return
            mViewModel.isRepeat.value = false
        }
        fun onPauseClick() {
            mViewModel.isRepeat.value = true
        }
        fun onTogglePlay() {
            GlobalMusicPlayer.play()
        }
        fun onTimerModeSelected() {
            if (!AppStateUtils.isLoggedIn()) return
            // Maps the label to a mode and a duration: PlayOnce is 0, Loop is -1, and 30 minutes
            // is 30 × 60 × 1000 = 1800000 ms. Any unmatched text falls back to Default with 0.
            val timerDuration: Long = when(selectedModeText){
                MusicPlayMode.PlayOnce.value->{
                    playMode = MusicPlayMode.PlayOnce
                    0L
                } 
                MusicPlayMode.Loop.value->{
                    playMode = MusicPlayMode.Loop
                    -1L
                }
                MusicPlayMode.Play30Min.value->{
                    playMode = MusicPlayMode.Play30Min
                    1800000L
                }
                MusicPlayMode.Play60Min.value->{
                    playMode = MusicPlayMode.Play60Min
                    3600000L
                }
                MusicPlayMode.Play90Min.value->{
                    playMode = MusicPlayMode.Play90Min
                    5400000L
                }
                else->{
                    playMode = MusicPlayMode.Default
                    0L
                }
            }
            // The label is shown before the first tick replaces it with the elapsed time.
            mDatabind.viewModel?.isFavorite?.value = playMode!=MusicPlayMode.Default
            if (playMode!=MusicPlayMode.Default){
                mDatabind.viewModel?.currentTime?.value = playMode.value
            }
            // playMode is assigned before the timer starts, so the state callbacks read the new
            // mode.
            startCountDownTimer(timerDuration)
            mViewModel.isRepeat.value = false
        }
        fun onSkipNext() {
            GlobalMusicPlayer.pause()
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
    // Shows the elapsed time as mm:ss.
    private fun onUpdateTimerData(totalDuration: Long, millisUntilFinished: Long) {
        // For example, a total of 1800000 with 1725000 remaining gives 75 s, shown as "01:15".
        // Minutes are not capped at 59, so a full 90-minute run reads "90:00".
        val elapsedTime = (totalDuration - millisUntilFinished) / 1000
        val minutes = elapsedTime / 60
        val seconds = elapsedTime % 60
        val formattedMinutes = if (minutes < 10) "0$minutes" else "$minutes"
        val formattedSeconds = if (seconds < 10) "0$seconds" else "$seconds"
        mDatabind.viewModel?.currentTime?.value = "$formattedMinutes:$formattedSeconds"
    }
    /**
     * Ignores the state value and refreshes from playMode, which the timer's state handler has
     * already reset to Default where needed.
     */
    private fun onUpdateTimerState(it: Int) {
        mDatabind.viewModel?.isFavorite?.value = playMode!=MusicPlayMode.Default
        if (playMode!=MusicPlayMode.Default){
            mDatabind.viewModel?.currentTime?.value = playMode.value
        }
    }
}
