/*
 * Extends the library's centered popup, makes its content as wide as its parent, and exposes the
 * library's shown flag as a read-only property.
 */
package com.garrilix.answer.mvvm.ui.dialog.base

import android.content.Context
import android.view.ViewGroup
import com.lxj.xpopup.core.CenterPopupView

/**
 * 全屏弹窗基类：内容铺满屏幕宽度，宽高可由 getPopupWidth/getPopupHeight 指定。
 */
abstract class BaseFullPopupView(context: Context?) : CenterPopupView(context) {

    /** 弹窗正在显示时为 true。 */
    val isShowing: Boolean
        get() = isShow

    override fun getContentWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
}
