/*
 * Formats durations, clock times and paces as text; durations are handed to
 * TimeUtils.formatSeconds.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeFormatter {

    /** 秒 → "HH:mm:ss"。 */
    @JvmStatic
    fun formatSecond(seconds: Int): String = TimeUtils.formatSeconds(seconds)

    /** 时刻 → "HH:mm"。 */
    @JvmStatic
    fun formatClock(millis: Long): String = SimpleDateFormat("HH:mm", Locale.US).format(Date(millis))

    /** 配速（每公里秒数）→ 例如 330 → 5'30''。 */
    @JvmStatic
    fun formatPace(secondsPerKm: Int): String {
        // Negative input clamps to 0 and gives 0'00''; 65 gives 1'05''.
        val s = maxOf(0, secondsPerKm)
        return String.format(Locale.US, "%d'%02d''", s / 60, s % 60)
    }
}
