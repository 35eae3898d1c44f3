/*
 * Builds a NetworkClient.ApiCallback from two lambdas: success passes only the data, and failure
 * packs serverError, code and message into a RequestFailModel.
 */
package unnamed

import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.network.NetworkClient

/** 由 lambda 构造接口回调：成功时收到数据（可为空），失败时收到失败信息。 */
fun <T> RequestCallback(onSuccess: (T?) -> Unit, onFail: (RequestFailModel) -> Unit): NetworkClient.ApiCallback<T> =
    object : NetworkClient.ApiCallback<T> {
        override fun onSuccess(data: T?, status: Int, msg: String?) = onSuccess(data)
        override fun onError(serverError: Boolean, errCode: Int, errMsg: String?) = onFail(RequestFailModel(serverError, errCode, errMsg))
    }
