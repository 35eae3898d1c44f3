/*
 * Date and duration text helpers; both date methods forward their arguments unchanged to
 * DateUtils.getStringByFormat.
 */
package unnamed

import java.util.Locale

object TimeUtils {

    const val FORMAT_YMD_HMS_MS = DateUtils.dateFormatYMDHMSMS

    @JvmStatic
    fun getStringByFormat(millis: Long, pattern: String): String = DateUtils.getStringByFormat(millis, pattern)

    @JvmStatic
    fun formatTime(millis: Long, pattern: String): String = DateUtils.getStringByFormat(millis, pattern)

    /** 秒 → "HH:mm:ss"。 */
    @JvmStatic
    fun formatSeconds(seconds: Int): String {
        val s = maxOf(0, seconds)
        // Hours are not capped: 3725 gives 01:02:05 and 360000 gives 100:00:00, while negatives
        // clamp to 00:00:00.
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60)
    }
}
