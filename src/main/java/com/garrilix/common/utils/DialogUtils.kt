/*
 * Both methods return a fresh XPopup.Builder on every call, and builder is only an alias. Settings
 * are never shared between dialogs.
 */
package com.garrilix.common.utils

import android.content.Context
import com.lxj.xpopup.XPopup

/** 弹窗构建入口：返回 XPopup.Builder，由调用方设置并 asCustom(...).show()。 */
object DialogUtils {
    @JvmStatic
    fun createBuilder(context: Context?): XPopup.Builder = XPopup.Builder(context)

    @JvmStatic
    fun builder(context: Context?): XPopup.Builder = createBuilder(context)
}
