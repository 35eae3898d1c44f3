/*
 * BigDecimal.valueOf starts from the double's shortest decimal string, so 2.675 rounds HALF_UP to
 * "2.68". 100.0 prints as "100", not "1E+2".
 */
package unnamed

import java.math.BigDecimal
import java.math.RoundingMode

object DecimalUtils {
    /** 最多两位小数，去掉末尾 0（1.50 → "1.5"）。 */
    @JvmStatic
    fun format(value: Double): String =
        BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
}
