/*
 * Static entry points for Java callers that forward to StatusBarHelper; setTranslucent calls its
 * setTransparent.
 */
package unnamed

import android.app.Activity
import android.content.Context

object StatusBarUtil {
    @JvmStatic fun getStatusBarHeight(context: Context?): Int = StatusBarHelper.getStatusBarHeight(context)
    @JvmStatic fun setTranslucent(activity: Activity?) = StatusBarHelper.setTransparent(activity)
}
