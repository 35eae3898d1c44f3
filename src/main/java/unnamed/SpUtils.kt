/*
 * Single access point for one private SharedPreferences file named SP_NAME, opened from AppConfig
 * on every access. Reads look at the raw stored object and convert across types, so a value saved
 * as one type can be read as another. Writes use apply, so reads see them at once while the disk
 * write happens later.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.garrilix.common.app.AppConfig

/**
 * 应用唯一的偏好存储（SharedPreferences），PreferenceStore 读写的也是这里。
 * 同一个键可能被不同页面以不同类型写入，读取时按需要的类型转换。
 */
object SpUtils {

    const val SP_NAME = "garrilix_sp"

    @JvmField
    val instance: SpUtils = this

    /**
     * A getter rather than a stored value, so every access asks AppConfig again; the platform
     * returns the same instance for the same name.
     */
    private val sp: SharedPreferences
        get() = AppConfig.instance.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

    /**
     * Null for a missing key; otherwise the stored type decides which branch each getter takes.
     */
    private fun raw(key: String): Any? = sp.all[key]

    /**
     * Numbers are converted and strings parsed through double, so "12.9" gives 12; booleans and
     * anything unparsable give def.
     */
    @JvmStatic
    @JvmOverloads
    fun getInt(key: String, def: Int = 0): Int = when (val v = raw(key)) {
        is Number -> v.toInt()
        is String -> v.toDoubleOrNull()?.toInt() ?: def
        else -> def
    }

    @JvmStatic
    fun getIntValue(key: String, def: Int): Int = getInt(key, def)

    @JvmStatic
    @JvmOverloads
    fun getLong(key: String, def: Long = 0L): Long = when (val v = raw(key)) {
        is Number -> v.toLong()
        is String -> v.toDoubleOrNull()?.toLong() ?: def
        else -> def
    }

    /**
     * Strings parse directly, so putDouble's "1.5" reads back as 1.5f.
     */
    @JvmStatic
    @JvmOverloads
    fun getFloat(key: String, def: Float = 0f): Float = when (val v = raw(key)) {
        is Number -> v.toFloat()
        is String -> v.toFloatOrNull() ?: def
        else -> def
    }

    @JvmStatic
    @JvmOverloads
    fun getDouble(key: String, def: Double = 0.0): Double = when (val v = raw(key)) {
        is Number -> v.toDouble()
        is String -> v.toDoubleOrNull() ?: def
        else -> def
    }

    /**
     * Only the exact strings "true" and "false" convert; "1" or "TRUE" gives def.
     */
    @JvmStatic
    @JvmOverloads
    fun getBoolean(key: String, def: Boolean = false): Boolean = when (val v = raw(key)) {
        is Boolean -> v
        is String -> v.toBooleanStrictOrNull() ?: def
        else -> def
    }

    /**
     * Any stored type becomes text, so an int 7 reads as "7".
     */
    @JvmStatic
    @JvmOverloads
    fun getString(key: String, def: String = ""): String = raw(key)?.toString() ?: def

    /** 按默认值的类型读取。 */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> get(key: String, def: T): T = when (def) {
        is Int -> getInt(key, def)
        is Long -> getLong(key, def)
        is Float -> getFloat(key, def)
        is Double -> getDouble(key, def)
        is Boolean -> getBoolean(key, def)
        else -> raw(key)?.toString() ?: def
    } as T

    @JvmStatic
    fun putInt(key: String, value: Int) = sp.edit().putInt(key, value).apply()

    @JvmStatic
    fun saveInt(key: String, value: Int) = putInt(key, value)

    @JvmStatic
    fun putLong(key: String, value: Long) = sp.edit().putLong(key, value).apply()

    @JvmStatic
    fun putFloat(key: String, value: Float) = sp.edit().putFloat(key, value).apply()

    /** SharedPreferences 没有 double，按字符串保存，getDouble/getString 都能读。 */
    @JvmStatic
    fun putDouble(key: String, value: Double) = sp.edit().putString(key, value.toString()).apply()

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()

    @JvmStatic
    fun putString(key: String, value: String?) = sp.edit().putString(key, value).apply()

    /** 按值的类型保存。 */
    @JvmStatic
    fun put(key: String, value: Any?) {
        // null removes the key so later reads return their default; a type not listed is stored as
        // its toString.
        when (value) {
            null -> sp.edit().remove(key).apply()
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Float -> putFloat(key, value)
            is Double -> putDouble(key, value)
            is Boolean -> putBoolean(key, value)
            else -> putString(key, value.toString())
        }
    }

    @JvmStatic
    fun remove(key: String) = sp.edit().remove(key).apply()

    /**
     * Removes every key in this file, including those written through PreferenceStore.
     */
    @JvmStatic
    fun clear() = sp.edit().clear().apply()
}
