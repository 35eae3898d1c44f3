/*
 * Reads the app's manifest label through the package manager.
 */
package unnamed

import android.content.Context

object AppUtils {
    /** 应用名（清单里的 label）。 */
    @JvmStatic
    fun getAppName(context: Context?): String {
        // A null context yields an empty string instead of throwing.
        context ?: return ""
        return context.applicationInfo.loadLabel(context.packageManager).toString()
    }
}
