package com.garrilix.answer.mvvm.ui.fragment

import android.view.View
import unnamed.Closure

class UserWalletFragment3ClickClosure(state: Array<Any?>) : Closure(state) {
    @Suppress("UNCHECKED_CAST")
    override fun run(args: Array<Any?>): Any? {
        val closureState = state

        // This ignores args. State must be the click listener, view, join point, or the casts fail.
        (closureState[0] as View.OnClickListener).onClick(closureState[1] as View)
        return null
    }
}
