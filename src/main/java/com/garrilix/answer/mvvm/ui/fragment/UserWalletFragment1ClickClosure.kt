package com.garrilix.answer.mvvm.ui.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import org.aspectj.lang.JoinPoint
import unnamed.Closure
import unnamed.ValueConverter

class UserWalletFragment1ClickClosure(state: Array<Any?>) : Closure(state) {
    @Suppress("UNCHECKED_CAST")
    override fun run(args: Array<Any?>): Any? {
        val closureState = state

        // State order is fixed: fragment, adapter, view, position, join point. Position comes
        // stored as Any, so it passes through ValueConverter.toInt.
        UserWalletFragment1.onItemChildClickAdvice(closureState[0] as UserWalletFragment1, closureState[1] as BaseQuickAdapter<*, *>, closureState[2] as View, ValueConverter.toInt(closureState[3]), closureState[4] as JoinPoint)
        return null
    }
}
