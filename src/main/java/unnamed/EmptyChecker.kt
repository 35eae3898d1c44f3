/*
 * Null or zero-length text counts as empty. Whitespace-only text does not.
 */
package unnamed

object EmptyChecker {
    @JvmStatic
    fun isEmpty(text: String?): Boolean = text.isNullOrEmpty()
}
