package unnamed

/**
 * 埋点：没有统计服务，事件记录在本地（内存列表 + 日志），可供调试和测试查看。
 * 第一个参数是调用方传入的上下文/页面，记录时不使用。
 */
object Analytics {

    /** 一条埋点记录：类型（event/page_start/...）、事件 id、附加参数。 */
    data class Record(val kind: String, val eventId: String, val params: Map<String, String> = emptyMap())

    private const val TAG = "Analytics"
    private const val MAX_RECORDS = 500

    private val records = ArrayList<Record>()

    @JvmStatic
    fun getInstance(): Analytics = this

    @JvmStatic
    fun get(): Analytics = this

    @JvmStatic
    fun getAnalytics(): Analytics = this

    /** 已记录的事件（最早的在前）。 */
    @JvmStatic
    fun records(): List<Record> = synchronized(records) { ArrayList(records) }

    @JvmStatic
    fun record(kind: String, eventId: String?, params: Map<String, String> = emptyMap()) {
        val id = eventId ?: return
        synchronized(records) {
            if (records.size >= MAX_RECORDS) records.removeAt(0)
            records.add(Record(kind, id, params))
        }
        LogUtil.d(TAG, "$kind $id $params")
    }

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
