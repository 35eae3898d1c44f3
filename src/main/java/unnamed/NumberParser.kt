/*
 * Lenient string-to-int parsing: trims, truncates toward zero (" -3.9" gives -3), never throws.
 */
package unnamed

object NumberParser {
    /** 字符串 → 整数，无法解析时为 0（"12.7" 取 12）。 */
    @JvmStatic
    fun parseInt(text: String?): Int = text?.trim()?.toDoubleOrNull()?.toInt() ?: 0

    @JvmStatic
    fun parse(text: String?): Int = parseInt(text)
}
