/*
 * Holds the LiveData state for a walk start screen and has no methods beyond initialisation. init
 * seeds the readouts with zero-style strings and the countdown with "3". The Boolean flags get no
 * initial value, so they stay null until a caller sets them.
 */
package com.garrilix.b_walk_jxjb.viewmodel

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolStartSportViewModel: BaseViewModel() {

    val readyFlag = MutableLiveData<Boolean>()
    private val unusedLiveData = MutableLiveData<String>()
    val statusText = MutableLiveData<String>()
    val countdownText = MutableLiveData<String>()
    val stepText = MutableLiveData<String>()
    val durationText = MutableLiveData<String>()
    val distanceText = MutableLiveData<String>()
    val calorieText = MutableLiveData<String>()
    private val speedText = MutableLiveData<String>()
    private val secondUnusedLiveData = MutableLiveData<String>()
    val enabledFlag = MutableLiveData<Boolean>()
    val finishFlag = MutableLiveData<Boolean>()

    init {
        speedText.value = "0"
        stepText.value = "0"
        countdownText.value = "3"
        durationText.value = "00:00:00"
        distanceText.value = "0.00"
        calorieText.value = "0"
    }
}
