package unnamed

/** 服务器下发的用户状态码（app/config 的 user_state）；弹窗按它决定关闭方式。 */
object UserState {
    @JvmStatic
    fun getState(): Int = AdConfig.config.user_state
}
