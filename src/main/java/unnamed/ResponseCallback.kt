package unnamed

import okhttp3.Response

/**
 * 接口应答回调：onResult 收到解析后的数据（可能为空）。
 * 需要自己读取应答体的子类（如文件下载）覆写 convertResponse。
 */
open class ResponseCallback<T> @JvmOverloads constructor(private val block: ((T?) -> Unit)? = null) {

    open fun onResult(data: T?) {
        block?.invoke(data)
    }

    /** 自行把应答转换成结果；返回 null 表示交给调用方按 JSON 解析。 */
    @Throws(Throwable::class)
    open fun convertResponse(response: Response): T? = null
}
