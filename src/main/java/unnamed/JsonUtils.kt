/*
 * Serializes any value with one shared Gson instance. Null becomes the string "null".
 */
package unnamed

import com.google.gson.Gson

object JsonUtils {
    private val gson = Gson()

    @JvmStatic
    fun toJson(value: Any?): String = gson.toJson(value)
}
