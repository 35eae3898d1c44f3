/*
 * Parses JSON into a reflective Type with one shared Gson instance. Any Exception thrown while
 * parsing, including a type mismatch, is caught.
 */
package unnamed

import com.google.gson.Gson
import java.lang.reflect.Type

object GsonUtil {
    private val gson = Gson()

    /** 解析失败或空串时为 null。 */
    @JvmStatic
    fun <T> fromJson(json: String?, type: Type): T? =
        if (json.isNullOrEmpty()) null else try {
            gson.fromJson<T>(json, type)
        } catch (e: Exception) {
            null
        }
}
