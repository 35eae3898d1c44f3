/*
 * Logs analytics calls instead of sending them anywhere. Every alias funnels into record, which
 * writes the kind, the id and any parameters through LogUtil. The aliases map onto event, click,
 * show, page_start and page_end kinds.
 */
package unnamed

/**
 * 埋点：没有统计服务，事件写进应用日志（标签 Analytics）。
 * 第一个参数是调用方传入的上下文/页面，记录时不使用。
 */
object Analytics {

    private const val TAG = "Analytics"

    /**
     * All three accessors return the same object.
     */
    @JvmStatic
    fun getInstance(): Analytics = this

    @JvmStatic
    fun get(): Analytics = this

    @JvmStatic
    fun getAnalytics(): Analytics = this

    @JvmStatic
    fun record(kind: String, eventId: String?, params: Map<String, String> = emptyMap()) {
        // A null id drops the call without logging.
        val id = eventId ?: return
        LogUtil.d(TAG, "$kind $id $params")
    }

    /**
     * These one-id forms log with no parameters.
     */
    fun onEvent(context: Any?, eventId: String?) = record("event", eventId)
    fun trackEvent(context: Any?, eventId: String?) = record("event", eventId)
    fun track(context: Any?, eventId: String?) = record("event", eventId)
    fun logEvent(context: Any?, eventId: String?) = record("event", eventId)
    fun reportEvent(context: Any?, eventId: String?) = record("event", eventId)
    fun trackClick(context: Any?, eventId: String?) = record("click", eventId)
    fun trackShow(context: Any?, eventId: String?) = record("show", eventId)
    fun reportView(context: Any?, eventId: String?) = record("show", eventId)
    fun onPageStart(context: Any?, page: String?) = record("page_start", page)
    fun onPageEnd(context: Any?, page: String?) = record("page_end", page)
    fun trackPageShow(context: Any?, page: String?) = record("page_start", page)
    fun trackPageDismiss(context: Any?, page: String?) = record("page_end", page)

    /** 事件 + 一个参数（键、值）。 */
    @JvmStatic
    fun trackEvent(context: Any?, eventId: String?, key: String?, value: String?) =
        record("event", eventId, if (key == null) emptyMap() else mapOf(key to (value ?: "")))

    @JvmStatic
    fun track(context: Any?, eventId: String?, key: String?, value: String?) = trackEvent(context, eventId, key, value)

    @JvmStatic
    fun trackEventWithParam(context: Any?, eventId: String?, key: String?, value: String?) =
        trackEvent(context, eventId, key, value)
}
