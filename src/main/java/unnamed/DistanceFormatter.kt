/*
 * Null prints as "0.00". Locale.US keeps the separator a dot, so 3.456 gives "3.46".
 */
package unnamed

import java.util.Locale

object DistanceFormatter {
    /** 公里数，两位小数。 */
    @JvmStatic
    fun format(km: Double?): String = String.format(Locale.US, "%.2f", km ?: 0.0)
}
