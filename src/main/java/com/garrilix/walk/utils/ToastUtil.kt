package com.garrilix.walk.utils

import android.content.Context
import com.garrilix.common.helper.ToastHelper

/**
 * Shows a plain message through ToastHelper.showToast; the context is not passed on.
 */
object ToastUtil {
    @JvmStatic fun showToast(context: Context?, msg: String?) = ToastHelper.showToast(msg)
}
