package com.garrilix.answer.mvvm.ui.dialog.base

import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.lxj.xpopup.core.CenterPopupView

/**
 * 全屏弹窗基类：内容铺满屏幕宽度，宽高可由 getPopupWidth/getPopupHeight 指定。
 * 弹窗有自己的生命周期（显示时 RESUMED，关闭后 CREATED，销毁后 DESTROYED），lifecycleScope 里的协程随弹窗销毁而取消。
 */
abstract class BaseFullPopupView(context: Context?) : CenterPopupView(context), LifecycleOwner {

    private val lifecycleRegistry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    override fun onCreate() {
        super.onCreate()
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    override fun onShow() {
        super.onShow()
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }

    override fun onDismiss() {
        super.onDismiss()
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    /** 弹窗正在显示时为 true。 */
    val isShowing: Boolean
        get() = isShow

    override fun getContentWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
}
