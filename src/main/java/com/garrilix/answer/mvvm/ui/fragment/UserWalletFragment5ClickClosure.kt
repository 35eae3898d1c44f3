package com.garrilix.answer.mvvm.ui.fragment

import android.view.View
import org.aspectj.lang.JoinPoint
import unnamed.Closure

class UserWalletFragment5ClickClosure(state: Array<Any?>) : Closure(state) {

    @Suppress("UNCHECKED_CAST")
    override fun run(args: Array<Any?>): Any? {
        val closureState = state

        // Only the captured state is used. Order: fragment, view, join point. The result is always
        // null.
        UserWalletFragment5.dismissAndRetry(closureState[0] as UserWalletFragment5, closureState[1] as View, closureState[2] as JoinPoint)
        return null
    }
}
