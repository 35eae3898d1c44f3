package unnamed

/** 分享行为，交给分享模型记录。 */
class ShareEvent(val channel: String? = null)
