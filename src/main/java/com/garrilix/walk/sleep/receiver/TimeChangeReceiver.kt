/*
 * A broadcast receiver that, once registered on a context, turns each minute tick, clock change
 * and time zone change into a true value on a LiveData. The registered flag makes a repeated
 * register or unregister do nothing. unregister has to use the same context that registered the
 * receiver.
 */
package com.garrilix.walk.sleep.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** 系统时间每过一分钟（或被改动）时通知一次。 */
class TimeChangeReceiver : BroadcastReceiver() {

    private val timeChanged = MutableLiveData<Boolean>()
    private var registered = false

    fun timeChangedLiveData(): LiveData<Boolean> = timeChanged

    override fun onReceive(context: Context?, intent: Intent?) {
        // Uses setValue on the main thread, where receivers registered at runtime are called by
        // default. Every broadcast reaches observers again, even though the value is always true.
        timeChanged.value = true
    }

    fun register(context: Context) {
        if (registered) return
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_TIME_TICK)
            addAction(Intent.ACTION_TIME_CHANGED)
            addAction(Intent.ACTION_TIMEZONE_CHANGED)
        }
        context.registerReceiver(this, filter)
        registered = true
    }

    fun unregister(context: Context) {
        if (!registered) return
        context.unregisterReceiver(this)
        registered = false
    }
}
