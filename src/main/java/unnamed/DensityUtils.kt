/*
 * Converts dp to pixels with the application's display density. Every overload ends in
 * dp2px(Float).
 */
package unnamed

import com.garrilix.common.app.AppConfig

/** dp → px（按应用的屏幕密度，四舍五入）。 */
object DensityUtils {

    /**
     * This is a getter, not a stored value, so the density is read from AppConfig's resources on
     * every conversion.
     */
    private val density: Float
        get() = AppConfig.instance.resources.displayMetrics.density

    /**
     * Adding 0.5 before truncating rounds non-negative values to the nearest pixel: 10dp at
     * density 2.75 gives 27.5 + 0.5, which becomes 28.
     */
    @JvmStatic fun dp2px(dp: Float): Int = (dp * density + 0.5f).toInt()
    @JvmStatic fun dp2px(dp: Int): Int = dp2px(dp.toFloat())
    @JvmStatic fun dp(dp: Float): Int = dp2px(dp)
    @JvmStatic fun dp(dp: Int): Int = dp2px(dp.toFloat())
    @JvmStatic fun dpToPx(dp: Float): Int = dp2px(dp)
    @JvmStatic fun dpToPx(dp: Int): Int = dp2px(dp.toFloat())
}
