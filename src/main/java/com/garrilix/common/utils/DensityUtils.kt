package com.garrilix.common.utils

import android.content.Context

object DensityUtils {
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = ScreenUtils.dp2px(context, dp)
}
