/*
 * The failure lambda defaults to doing nothing, and neither lambda receives the code.
 */
package unnamed

/** 由 lambda 构造 ResultCallback：成功时收到数据，失败时收到提示。 */
fun <T> ResultCallback(onSuccess: (T?) -> Unit, onFailure: (String?) -> Unit = {}): ResultCallback<T> =
    object : ResultCallback<T> {
        override fun onSuccess(data: T?, code: Int) = onSuccess(data)
        override fun onFailure(msg: String?, code: Int) = onFailure(msg)
    }

