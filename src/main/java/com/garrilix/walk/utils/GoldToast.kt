/*
 * Shows the message through ToastHelper.showToast with both of its extra flags set to true.
 */
package com.garrilix.walk.utils

import android.content.Context
import com.garrilix.common.helper.ToastHelper

/** 金币奖励提示，显示在屏幕中间。 */
object GoldToast {
    @JvmStatic fun show(context: Context?, msg: String?) = ToastHelper.showToast(msg, true, true)
}
