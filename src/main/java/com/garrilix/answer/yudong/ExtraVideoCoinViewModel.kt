/*
 * Holds an observable random coin amount and an error flag for observers.
 */
package com.garrilix.answer.yudong

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ExtraVideoCoinViewModel : BaseViewModel() {
    val randomCoin = MutableLiveData<Int>()
    val fetchError = MutableLiveData<Boolean>()
}
