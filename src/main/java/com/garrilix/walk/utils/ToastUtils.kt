package com.garrilix.walk.utils

import android.content.Context
import com.garrilix.common.helper.ToastHelper

/**
 * Two names for the same plain ToastHelper.showToast call; neither passes the context on.
 */
object ToastUtils {
    @JvmStatic fun show(context: Context?, msg: String?) = ToastHelper.showToast(msg)
    @JvmStatic fun showToast(context: Context?, msg: String?) = ToastHelper.showToast(msg)
}
