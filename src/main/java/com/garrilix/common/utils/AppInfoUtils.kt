/*
 * Passes the possibly null Context straight to unnamed.AppUtils.getAppName.
 */
package com.garrilix.common.utils

import android.content.Context

class AppInfoUtils {
    companion object {
        fun getAppName(context: Context?): String = unnamed.AppUtils.getAppName(context)
    }
}
