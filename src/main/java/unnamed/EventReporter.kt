/*
 * Passes the event to Analytics.record under "event", sending null params as an empty map.
 */
package unnamed

import android.content.Context

/** 带参数的事件上报，记录到 Analytics。 */
object EventReporter {
    @JvmStatic
    fun report(context: Context?, eventId: String?, params: Map<String, String>?) =
        Analytics.record("event", eventId, params ?: emptyMap())
}
