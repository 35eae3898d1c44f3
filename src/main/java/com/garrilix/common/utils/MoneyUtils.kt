/*
 * Accepts amounts of any type. format, formatRed and formatLimit are aliases.
 */
package com.garrilix.common.utils

import java.math.BigDecimal
import java.math.RoundingMode

/** 金额显示：最多两位小数，去掉末尾的 0（如 0.30 → "0.3"，5.00 → "5"）。 */
object MoneyUtils {

    @JvmStatic
    fun formatMoney(value: Any?): String {
        val d = when (value) {
            null -> 0.0
            is Number -> value.toDouble()
            else -> value.toString().toDoubleOrNull() ?: return value.toString()
        }
        // HALF_UP rounding works on the decimal text from valueOf: 1.005 → "1.01" and 0.0 → "0".
        // toPlainString turns 10 into "10" rather than "1E+1".
        return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
    }

    @JvmStatic fun format(value: Any?): String = formatMoney(value)
    @JvmStatic fun formatRed(value: Any?): String = formatMoney(value)
    @JvmStatic fun formatLimit(value: Any?): String = formatMoney(value)
}
