/*
 * Counts up seconds on the main looper and reports each new count to
 * HomePresenter2.onCountdownTick with type 0, starting one second after construction.
 */
package com.garrilix.walk.home.model

import android.os.Handler
import android.os.Looper
import com.garrilix.walk.home.presenter.HomePresenter2

/**
 * 旧首页的秒表：每秒把已走过的秒数交给 presenter.onCountdownTick（type 0），stop/release 时停下。
 */
class TickerModel(private val presenter: HomePresenter2) {
    /**
     * Posting on the main looper means each presenter call runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var seconds = 0
    private val tick = object : Runnable {
        override fun run() {
            // The pre-increment sends 1 on the first tick, 2 on the second, and so on. The
            // runnable then reschedules itself one second later.
            presenter.onCountdownTick(++seconds, 0)
            handler.postDelayed(this, 1000)
        }
    }

    init {
        handler.postDelayed(tick, 1000)
    }

    fun stop() {
        handler.removeCallbacks(tick)
    }

    fun release() {
        stop()
        // stop removes the pending tick first, so no tick can run after the count is cleared.
        seconds = 0
    }
}
