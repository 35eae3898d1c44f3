/*
 * Singleton for the signed-in user. Each property reads or writes SpUtils on every access and
 * holds nothing in fields. The login and binding flags are derived from whether the stored strings
 * are non-empty. saveUser writes the id and token, and clearUser removes the stored keys.
 */
package unnamed

/**
 * 当前用户（登录状态、用户 id、token、昵称、头像、绑定的微信/支付宝），保存在 SpUtils。
 */
class UserManager private constructor() {

    /** 登录用户 id；接口请求带的 uid（ApiConfig.getUserId）也读这里。 */
    var userId: String
        get() = SpUtils.getString(KEY_USER_ID, "")
        set(value) = SpUtils.putString(KEY_USER_ID, value)

    /** 与 userId 相同。 */
    val uid: String
        get() = userId

    var token: String
        get() = SpUtils.getString(KEY_TOKEN, "")
        set(value) = SpUtils.putString(KEY_TOKEN, value)

    var nickname: String
        get() = SpUtils.getString(KEY_NICKNAME, "")
        set(value) = SpUtils.putString(KEY_NICKNAME, value)

    /** 绑定账号的头像，红包弹窗按 "bind_avatar"、勋章页按 "USER_HEAD_URL" 读取。 */
    var headImg: String
        get() = SpUtils.getString(KEY_HEAD_IMG, "")
        set(value) {
            SpUtils.putString(KEY_HEAD_IMG, value)
            // Both keys get the same value, but the getter reads bind_avatar only, so a value
            // stored directly under USER_HEAD_URL is never read back here.
            SpUtils.putString(KEY_HEAD_URL, value)
        }

    var wxOpenId: String
        get() = SpUtils.getString(KEY_WX_OPEN_ID, "")
        set(value) = SpUtils.putString(KEY_WX_OPEN_ID, value)

    var alipayUserId: String
        get() = SpUtils.getString(KEY_ALIPAY_USER_ID, "")
        set(value) = SpUtils.putString(KEY_ALIPAY_USER_ID, value)

    /**
     * True once any non-empty id is stored; the token is not checked.
     */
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
        // Nulls become empty strings, so saveUser("123", null) leaves isLogin true with an empty
        // token.
        this.userId = userId ?: ""
        this.token = token ?: ""
    }

    /** 退出/注销：清掉用户相关的键。 */
    fun clearUser() {
        // These seven keys are exactly the ones the properties write, including both avatar keys.
        for (key in arrayOf(KEY_USER_ID, KEY_TOKEN, KEY_NICKNAME, KEY_HEAD_IMG, KEY_HEAD_URL, KEY_WX_OPEN_ID, KEY_ALIPAY_USER_ID)) {
            SpUtils.remove(key)
        }
    }

    companion object {
        const val KEY_USER_ID = "KEY_USER_ID"
        const val KEY_TOKEN = "KEY_USER_TOKEN"
        const val KEY_NICKNAME = "KEY_USER_NICKNAME"
        const val KEY_HEAD_IMG = "bind_avatar"
        const val KEY_HEAD_URL = "USER_HEAD_URL"
        const val KEY_WX_OPEN_ID = "KEY_WX_OPEN_ID"
        const val KEY_ALIPAY_USER_ID = "KEY_ALIPAY_USER_ID"

        /**
         * Created with the class itself; getInstance always returns this one object.
         */
        private val INSTANCE = UserManager()

        @JvmStatic
        fun getInstance(): UserManager = INSTANCE
    }
}
