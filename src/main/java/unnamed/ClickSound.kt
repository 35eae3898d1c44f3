package unnamed

/** 标记会播放点击音效的点击回调（由点击切面读取）。 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class ClickSound
