package unnamed

import com.garrilix.common.network.ApiConfig

/**
 * 当前用户（登录状态、用户 id、token、昵称、头像、绑定的微信/支付宝），保存在 SpUtils。
 */
class UserManager private constructor() {

    /** 登录用户 id；同时是接口请求带的 uid（ApiConfig），保存在 SpUtils 以便重启后恢复。 */
    var userId: String
        get() {
            val current = ApiConfig.getUserId()
            if (current.isNotEmpty()) return current
            val saved = SpUtils.getString(KEY_USER_ID, "")
            if (saved.isNotEmpty()) ApiConfig.setUserId(saved)
            return saved
        }
        set(value) {
            SpUtils.putString(KEY_USER_ID, value)
            ApiConfig.setUserId(value)
        }

    /** 与 userId 相同。 */
    val uid: String
        get() = userId

    var token: String
        get() = SpUtils.getString(KEY_TOKEN, "")
        set(value) = SpUtils.putString(KEY_TOKEN, value)

    var nickname: String
        get() = SpUtils.getString(KEY_NICKNAME, "")
        set(value) = SpUtils.putString(KEY_NICKNAME, value)

    var headImg: String
        get() = SpUtils.getString(KEY_HEAD_IMG, "")
        set(value) = SpUtils.putString(KEY_HEAD_IMG, value)

    var wxOpenId: String
        get() = SpUtils.getString(KEY_WX_OPEN_ID, "")
        set(value) = SpUtils.putString(KEY_WX_OPEN_ID, value)

    var alipayUserId: String
        get() = SpUtils.getString(KEY_ALIPAY_USER_ID, "")
        set(value) = SpUtils.putString(KEY_ALIPAY_USER_ID, value)

    val isLogin: Boolean
        get() = userId.isNotEmpty()

    val isBindWx: Boolean
        get() = wxOpenId.isNotEmpty()

    val isBindAlipay: Boolean
        get() = alipayUserId.isNotEmpty()

    fun setHeadImage(url: String?) {
        headImg = url ?: ""
    }

    /** 读取保存的用户 id。 */
    fun readUid(): String = userId

    /** 给 H5 的用户标识。 */
    fun getBuildInfo(): String = userId

    /** 登录成功后保存用户。 */
    fun saveUser(userId: String?, token: String?) {
        this.userId = userId ?: ""
        this.token = token ?: ""
    }

    /** 退出/注销：清掉用户相关的键。 */
    fun clearUser() {
        ApiConfig.setUserId("")
        for (key in arrayOf(KEY_USER_ID, KEY_TOKEN, KEY_NICKNAME, KEY_HEAD_IMG, KEY_WX_OPEN_ID, KEY_ALIPAY_USER_ID)) {
            SpUtils.remove(key)
        }
    }

    companion object {
        const val KEY_USER_ID = "KEY_USER_ID"
        const val KEY_TOKEN = "KEY_USER_TOKEN"
        const val KEY_NICKNAME = "KEY_USER_NICKNAME"
        const val KEY_HEAD_IMG = "USER_HEAD_URL"
        const val KEY_WX_OPEN_ID = "KEY_WX_OPEN_ID"
        const val KEY_ALIPAY_USER_ID = "KEY_ALIPAY_USER_ID"

        private val INSTANCE = UserManager()

        @JvmStatic
        fun getInstance(): UserManager = INSTANCE
    }
}
