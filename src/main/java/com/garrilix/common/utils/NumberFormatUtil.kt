/*
 * Always keeps two decimals with a dot separator, unlike MoneyUtils, which strips trailing zeros.
 */
package com.garrilix.common.utils

import java.util.Locale

object NumberFormatUtil {
    /** 保留两位小数，如 1.5 → "1.50"。 */
    @JvmStatic
    fun format(value: Double): String = String.format(Locale.US, "%.2f", value)
}
