/*
 * Java-static shortcut that hands empty-text checks to EmptyChecker.isEmpty.
 */
package unnamed

object StringUtils {
    @JvmStatic
    fun isEmpty(text: String?): Boolean = EmptyChecker.isEmpty(text)
}
