package com.garrilix.answer.mvvm.ui.customview

import android.view.View
import org.aspectj.lang.JoinPoint
import unnamed.MethodInvoker

// Around-advice closure: forwards the captured state (target, view, join point) to CountTimeProgressView.
open class CountTimeProgressViewInvoker(os: Array<Any?>)  : MethodInvoker(os){
    /**
     * Slot order is fixed: 0 the target view, 1 the View argument, 2 the join point.
     */
    override fun invoke(os: Array<Any?>): Any? {
        CountTimeProgressView.`reChange_C$$invoke$stub`(args[0] as CountTimeProgressView, args[1] as View, args[2] as JoinPoint)
        return null
    }
}
