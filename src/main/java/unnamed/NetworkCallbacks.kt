/*
 * Builds callback objects from lambdas so Kotlin callers need not write anonymous classes.
 */
package unnamed

import com.garrilix.common.bean.RequestFailModel

/**
 * 网络请求用到的回调构造函数。
 *
 * Callback2(onData, onFail)：成功时收到数据，失败时收到 RequestFailModel（提示与错误码）。
 */
fun <T> Callback2(onData: (T?) -> Unit, onFail: (RequestFailModel) -> Unit): Callback2<T> =
    object : Callback2<T> {
        // The type code is dropped; only the data reaches onData.
        override fun onSuccess(data: T?, type: Int) = onData(data)
        // The type code becomes the error code and msg the hint; the first argument is true for
        // every failure.
        override fun onFail(msg: String?, type: Int) = onFail(RequestFailModel(true, type, msg))
    }

/** 只关心成功时的数据：ResultCallback { data -> ... }（失败不处理）。 */
fun <T> ResultCallback(onSuccess: (T?) -> Unit): ResultCallback<T> = ResultCallback(onSuccess, {})
