/*
 * Wraps android.os.CountDownTimer to send (duration, millis left) ticks and a finished or
 * cancelled state to listeners. The listeners can be set before or during a run. running is true
 * between start and the finish or cancel. Because of it, cancel reports STATE_CANCELLED at most
 * once per run and never after a finish.
 */
package com.garrilix.common.utils

/**
 * 倒计时：每个间隔回调 (总时长, 剩余毫秒)；结束时状态 [STATE_FINISHED]，被取消时状态 [STATE_CANCELLED]。
 */
class CountDownTimer(private val duration: Long, private val interval: Long) {

    private var onTick: ((Long, Long) -> Unit)? = null
    private var onStateChanged: ((Int) -> Unit)? = null
    private var running = false

    private val timer = object : android.os.CountDownTimer(duration, interval) {
        override fun onTick(millisUntilFinished: Long) {
            onTick?.invoke(duration, millisUntilFinished)
        }

        override fun onFinish() {
            running = false
            // Sends a last tick of 0 before the finished state, so listeners see the end value
            // even when the platform's last onTick left time remaining.
            onTick?.invoke(duration, 0L)
            onStateChanged?.invoke(STATE_FINISHED)
        }
    }

    fun setOnTick(listener: (Long, Long) -> Unit) {
        onTick = listener
    }

    fun setOnStateChanged(listener: (Int) -> Unit) {
        onStateChanged = listener
    }

    fun start() {
        running = true
        timer.start()
    }

    /** 取消还在走的倒计时（已结束的不再通知）。 */
    fun cancel() {
        timer.cancel()
        if (running) {
            running = false
            onStateChanged?.invoke(STATE_CANCELLED)
        }
    }

    companion object {
        const val STATE_FINISHED = 1
        const val STATE_CANCELLED = 2
    }
}
