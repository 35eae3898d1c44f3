/*
 * Screen size comes from display metrics, falling back to the AppConfig context when context is
 * null. The dp and sp conversions round to the nearest pixel.
 */
package com.garrilix.common.utils

import android.content.Context
import android.util.TypedValue
import com.garrilix.common.app.AppConfig

/** 屏幕尺寸与单位换算。 */
object ScreenUtils {

    @JvmStatic
    fun getScreenWidth(context: Context?): Int = (context ?: AppConfig.instance).resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context?): Int = (context ?: AppConfig.instance).resources.displayMetrics.heightPixels

    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun sp2px(context: Context, sp: Float): Int =
        (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics) + 0.5f).toInt()
}
