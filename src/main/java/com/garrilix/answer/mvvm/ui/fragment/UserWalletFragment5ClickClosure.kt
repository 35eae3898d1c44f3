package com.garrilix.answer.mvvm.ui.fragment

import android.view.View
import unnamed.Closure

class UserWalletFragment5ClickClosure(state: Array<Any?>) : Closure(state) {

    @Suppress("UNCHECKED_CAST")
    override fun run(args: Array<Any?>): Any? {
        val closureState = state

        // Only the captured state is used. Order: click listener, view, join point. The result is always
        // null.
        (closureState[0] as View.OnClickListener).onClick(closureState[1] as View)
        return null
    }
}
