package com.garrilix.answer.mvvm.ui.fragment

import android.view.View
import org.aspectj.lang.JoinPoint
import unnamed.Closure

class UserWalletFragment3ClickClosure(state: Array<Any?>) : Closure(state) {
    @Suppress("UNCHECKED_CAST")
    override fun run(args: Array<Any?>): Any? {
        val closureState = state

        // This ignores args. State must be fragment, view, join point, or the casts fail.
        UserWalletFragment3.dismissDialog(closureState[0] as UserWalletFragment3, closureState[1] as View, closureState[2] as JoinPoint)
        return null
    }
}
