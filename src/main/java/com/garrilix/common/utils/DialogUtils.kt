package com.garrilix.common.utils

import android.content.Context
import com.lxj.xpopup.XPopup

/** 弹窗构建：本应用弹窗的统一起点（XPopup.Builder）。 */
object DialogUtils {

    @JvmStatic
    fun createBuilder(context: Context): XPopup.Builder = XPopup.Builder(context)
}
