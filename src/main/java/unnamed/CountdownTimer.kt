/*
 * Receiver of countdown updates: the current value plus the countdown's type.
 */
package unnamed

/** 倒计时的接收方：收到剩余时长（毫秒）和倒计时类型。 */
interface CountdownTimer<T> {
    fun update(value: T, type: Int)
}
