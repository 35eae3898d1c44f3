package com.garrilix.answer.mvvm.ui.fragment

import android.view.View
import unnamed.Closure

class AnswerHomeFragment8ClickClosure(state: Array<Any?>) : Closure(state) {
    @Suppress("UNCHECKED_CAST")
    override fun run(args: Array<Any?>): Any? {
        val closureState = state

        // Expects the click listener, view, join point in state. Any other order fails the cast.
        (closureState[0] as View.OnClickListener).onClick(closureState[1] as View)
        return null
    }
}
