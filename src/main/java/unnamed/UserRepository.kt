package unnamed

/** 当前用户的另一入口，与 UserManager 是同一份数据。 */
object UserRepository {
    @JvmStatic
    fun getUser(): UserManager = UserManager.getInstance()
}
