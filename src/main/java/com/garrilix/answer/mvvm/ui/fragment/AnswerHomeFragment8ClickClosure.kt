package com.garrilix.answer.mvvm.ui.fragment

import android.view.View
import org.aspectj.lang.JoinPoint
import unnamed.Closure

class AnswerHomeFragment8ClickClosure(state: Array<Any?>) : Closure(state) {
    @Suppress("UNCHECKED_CAST")
    override fun run(args: Array<Any?>): Any? {
        val closureState = state

        // Expects fragment, view, join point in state. Any other order fails the cast.
        AnswerHomeFragment8.handleClick(closureState[0] as AnswerHomeFragment8, closureState[1] as View, closureState[2] as JoinPoint)
        return null
    }
}
