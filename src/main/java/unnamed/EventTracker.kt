/*
 * Records events through Analytics.record under "event" in three ways: with a key, with a key and
 * a count, or by numeric code.
 */
package unnamed

import android.app.Activity

/** 埋点的另一入口，记录到 Analytics。 */
object EventTracker {

    fun trackEvent(eventId: String?, key: String?) = Analytics.record("event", eventId, mapOf("key" to (key ?: "")))

    /**
     * The count is sent as its decimal string, for example 3 becomes "3".
     */
    fun trackEventCount(eventId: String?, key: String?, count: Int) =
        Analytics.record("event", eventId, mapOf("key" to (key ?: ""), "count" to count.toString()))

    /** 按编号记录的事件。 */
    @JvmStatic
    fun track(activity: Activity?, eventCode: Int) = Analytics.record("event", eventCode.toString())
}
