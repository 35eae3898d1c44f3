package com.garrilix.answer.mvvm.ui.fragment

import android.view.View
import unnamed.Closure

class AnswerHomeFragment8ViewClosure(state: Array<Any?>) : Closure(state) {
    @Suppress("UNCHECKED_CAST")
    @Throws(Throwable::class)
    override fun run(args: Array<Any?>): Any? {
        val closureState = state

        // State must be the click listener, view, join point in that order. Anything the listener throws
        // propagates.
        (closureState[0] as View.OnClickListener).onClick(closureState[1] as View)
        return null
    }
}
