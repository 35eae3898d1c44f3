/*
 * Gives Java static access to int, boolean and string preferences. Each call goes straight to
 * SpUtils, so both read and write the same values.
 */
package unnamed

/**
 * 步数等 KEY_DAY_* 键的读写入口；与 SpUtils 共用同一份偏好存储。
 */
object PreferenceStore {

    @JvmStatic
    @JvmOverloads
    fun getInt(key: String, def: Int = 0): Int = SpUtils.getInt(key, def)

    @JvmStatic
    fun putInt(key: String, value: Int) = SpUtils.putInt(key, value)

    @JvmStatic
    @JvmOverloads
    fun getBoolean(key: String, def: Boolean = false): Boolean = SpUtils.getBoolean(key, def)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = SpUtils.putBoolean(key, value)

    /**
     * A missing key gives an empty string, never null.
     */
    @JvmStatic
    @JvmOverloads
    fun getString(key: String, def: String = ""): String = SpUtils.getString(key, def)

    @JvmStatic
    fun putString(key: String, value: String?) = SpUtils.putString(key, value)
}
