/*
 * Forwards to LogUtil.d, so it obeys LogUtil.enabled and the same null handling.
 */
package unnamed

object LogHelper {
    @JvmStatic
    fun log(tag: String?, msg: String?) = LogUtil.d(tag, msg)
}
