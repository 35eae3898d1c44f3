package unnamed

/** 答题引导：show 为 true 时显示引导。 */
class GuideEvent(val show: Boolean)
