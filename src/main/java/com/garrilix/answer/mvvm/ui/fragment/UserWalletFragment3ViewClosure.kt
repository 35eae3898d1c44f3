package com.garrilix.answer.mvvm.ui.fragment

import android.view.View
import org.aspectj.lang.JoinPoint
import unnamed.Closure

class UserWalletFragment3ViewClosure(state: Array<Any?>) : Closure(state) {
    @Suppress("UNCHECKED_CAST")
    @Throws(Throwable::class)
    override fun run(args: Array<Any?>): Any? {
        val closureState = state

        // State must be fragment, view, join point in that order. Otherwise the cast throws
        // ClassCastException.
        UserWalletFragment3.onClickAdvice(closureState[0] as UserWalletFragment3, closureState[1] as View, closureState[2] as JoinPoint)
        return null
    }
}
