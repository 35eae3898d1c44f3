/*
 * Date helpers: checks whether a timestamp falls on the current calendar day, and formats millis
 * by pattern in US locale.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {

    /** 到毫秒的时间格式。 */
    const val dateFormatYMDHMSMS = "yyyy-MM-dd HH:mm:ss.SSS"

    /** 时间戳是否在今天（0 表示没有记录，不算今天）。 */
    @JvmStatic
    fun isToday(millis: Long?): Boolean {
        if (millis == null || millis <= 0L) return false
        val a = Calendar.getInstance().apply { timeInMillis = millis }
        val b = Calendar.getInstance()
        // Compares year and day of year in the default time zone; e.g. 23:59 yesterday and 00:01
        // today differ by day.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
    }

    @JvmStatic
    fun getStringByFormat(millis: Long, pattern: String): String = SimpleDateFormat(pattern, Locale.US).format(Date(millis))
}
