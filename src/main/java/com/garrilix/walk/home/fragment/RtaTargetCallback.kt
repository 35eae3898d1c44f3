package com.garrilix.walk.home.fragment

import unnamed.Callback1

internal class RtaTargetCallback(private val fragment: NewHomeStepFragment) : Callback1<Boolean, Unit> {
    /**
     * The boolean result is ignored; the home flow always continues.
     */
    override fun invoke(p: Boolean) {
        fragment.goHomeFlow()
    }

}
