package com.garrilix.walk.home.fragment

import unnamed.Callback1

/**
 * The value is ignored.
 */
internal object LmkResultCallback : Callback1<Int, Unit> {
    override fun invoke(p: Int) {
    }

}
