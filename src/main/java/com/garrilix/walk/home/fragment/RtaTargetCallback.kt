/*
 * A Boolean callback that ignores its value and always resumes the fragment's home flow.
 */
package com.garrilix.walk.home.fragment


internal class RtaTargetCallback(private val fragment: NewHomeStepFragment) : (Boolean) -> Unit {
    override fun invoke(p: Boolean) {
        fragment.goHomeFlow()
    }

}
