/*
 * Two shorthands that forward to ToastHelper; showLong adds false as a second argument.
 */
package com.garrilix.common.utils

import com.garrilix.common.helper.ToastHelper

object ToastUtil {
    @JvmStatic fun showShort(msg: String?) = ToastHelper.showToast(msg)
    @JvmStatic fun showLong(msg: String?) = ToastHelper.showToast(msg, false)
}
