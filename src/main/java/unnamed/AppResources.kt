/*
 * Looks up a string resource by id through the shared AppConfig instance, so callers need no
 * Context of their own.
 */
package unnamed

import com.garrilix.common.app.AppConfig

object AppResources {
    @JvmStatic
    fun getString(resId: Int): String = AppConfig.instance.getString(resId)
}
