package unnamed;

import kotlin.jvm.functions.Function2;

/** 双参数回调；即 Kotlin 的 (A, B) -> R，可传给接收函数类型的参数。 */
public interface CoroutineBlock2<A, B, R> extends Function2<A, B, R> {
}
