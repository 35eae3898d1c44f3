/*
 * Reads System.currentTimeMillis without offset; isToday hands its possibly-null argument to
 * DateUtils.
 */
package unnamed

/** 时间基准（本机时钟）。 */
object ServerTime {
    @JvmStatic
    fun getServerTimeMillis(): Long = System.currentTimeMillis()

    @JvmStatic
    fun isToday(millis: Long?): Boolean = DateUtils.isToday(millis)
}
