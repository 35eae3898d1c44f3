/*
 * Asks the server, once per start call, whether this user is an RTA target. The result goes to the
 * RtaListener; a failure is reported as null, so the listener has a single path.
 */
package unnamed

import com.garrilix.common.bean.RtaIsTargetBean
import com.garrilix.common.network.NetworkClient

/**
 * 查询本用户是否为 RTA 目标用户；查询失败时回报 null。
 */
class PollingModel(private val listener: RtaListener) : NetworkClient.ApiCallback<RtaIsTargetBean> {
    private val network = NetworkClient()

    fun start() {
        // No parameters are sent; the reply is parsed as RtaIsTargetBean and comes back to this
        // object.
        network.call("rta/isTarget", emptyMap(), RtaIsTargetBean::class.java, this)
    }

    override fun onSuccess(data: RtaIsTargetBean?, status: Int, msg: String?) {
        listener.onRtaTarget(data)
    }

    override fun onError(serverError: Boolean, errCode: Int, errMsg: String) {
        // The error flag, code and message are all dropped.
        listener.onRtaTarget(null)
    }
}
