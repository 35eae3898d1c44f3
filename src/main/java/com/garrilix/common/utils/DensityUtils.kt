/*
 * Uses the AppConfig application context when context is null, then rounds as ScreenUtils.dp2px
 * does.
 */
package com.garrilix.common.utils

import android.content.Context
import com.garrilix.common.app.AppConfig

object DensityUtils {
    @JvmStatic
    fun dp2px(context: Context?, dp: Float): Int = ScreenUtils.dp2px(context ?: AppConfig.instance, dp)
}
