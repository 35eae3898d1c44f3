package com.garrilix.answer.mvvm.ui.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import unnamed.Closure
import unnamed.Boxing
import unnamed.OnItemChildClickListener

class UserWalletFragment1ClickClosure(state: Array<Any?>) : Closure(state) {
    @Suppress("UNCHECKED_CAST")
    override fun run(args: Array<Any?>): Any? {
        val closureState = state

        // State order is fixed: listener, adapter, view, position, join point. Position comes
        // stored as Any, so it passes through Boxing.unboxInt.
        (closureState[0] as OnItemChildClickListener).onItemChildClick(closureState[1] as BaseQuickAdapter<*, *>, closureState[2] as View, Boxing.unboxInt(closureState[3]))
        return null
    }
}
