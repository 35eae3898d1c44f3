/*
 * Gives Java a static call that formats a number exactly as DistanceFormatter does.
 */
package unnamed

object NumberFormatter {
    @JvmStatic
    fun format(value: Double): String = DistanceFormatter.format(value)
}
