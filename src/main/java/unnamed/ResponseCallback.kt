package unnamed

import okhttp3.Response

/**
 * 接口结果回调：onResponse 收到解析好的数据，请求失败时收到 null。
 * convertResponse 把原始应答转换成结果（默认不转换，由发请求的一方解析；下载等场景重写它）。
 */
open class ResponseCallback<T> @JvmOverloads constructor(private val block: ((T?) -> Unit)? = null) {

    open fun onResponse(data: T?) {
        block?.invoke(data)
    }

    @Throws(Throwable::class)
    open fun convertResponse(response: Response): T? = null
}
