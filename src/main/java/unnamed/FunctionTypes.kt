package unnamed

/** 单参数回调（Java 侧即 kotlin.jvm.functions.Function1）。 */
typealias Callback1<P, R> = (P) -> R

/** 无参回调（Java 侧即 kotlin.jvm.functions.Function0）。 */
typealias Callback3<R> = () -> R

/** 无参回调（Java 侧即 kotlin.jvm.functions.Function0）。 */
typealias NoArgCallback<R> = () -> R

/** 单参数、无返回值的回调。 */
typealias Callback<T> = (T) -> Unit
