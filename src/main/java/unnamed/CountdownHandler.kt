/*
 * Handler that passes every message to a lambda; the secondary constructor ties it to the main
 * looper and a HandlerCallback.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.os.Message

/** 主线程 Handler，把消息交给回调处理。 */
class CountdownHandler(looper: Looper, private val onMessage: (Message) -> Unit) : Handler(looper) {

    /** 消息交给 HandlerCallback。 */
    constructor(callback: HandlerCallback) : this(Looper.getMainLooper(), { callback.handleMsg(it) })

    override fun handleMessage(msg: Message) {
        onMessage(msg)
    }

    interface HandlerCallback {
        fun handleMsg(msg: Message)
    }
}
