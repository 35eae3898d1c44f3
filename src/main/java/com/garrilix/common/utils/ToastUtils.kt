/*
 * Aliases for one call: showLong and showLongToast pass false as ToastHelper's second argument,
 * and the other nine make the one-argument call, so their names do not change what is shown.
 */
package com.garrilix.common.utils

import com.garrilix.common.helper.ToastHelper

/** 各种提示的写法，都由 ToastHelper 显示。 */
object ToastUtils {
    @JvmStatic fun show(msg: String?) = ToastHelper.showToast(msg)
    @JvmStatic fun showToast(msg: String?) = ToastHelper.showToast(msg)
    @JvmStatic fun showShort(msg: String?) = ToastHelper.showToast(msg)
    /**
     * Same call as showLongToast below.
     */
    @JvmStatic fun showLong(msg: String?) = ToastHelper.showToast(msg, false)
    @JvmStatic fun showLongToast(msg: String?) = ToastHelper.showToast(msg, false)
    @JvmStatic fun showMessage(msg: String?) = ToastHelper.showToast(msg)
    @JvmStatic fun showInfo(msg: String?) = ToastHelper.showToast(msg)
    @JvmStatic fun showTip(msg: String?) = ToastHelper.showToast(msg)
    @JvmStatic fun showSuccess(msg: String?) = ToastHelper.showToast(msg)
    @JvmStatic fun showError(msg: String?) = ToastHelper.showToast(msg)
    @JvmStatic fun showFail(msg: String?) = ToastHelper.showToast(msg)
}
