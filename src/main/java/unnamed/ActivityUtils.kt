package unnamed

import android.app.Activity

/**
 * True only for a non-null activity that is neither finishing nor destroyed.
 */
object ActivityUtils {
    @JvmStatic
    fun isActivityValid(activity: Activity?): Boolean = activity != null && !activity.isFinishing && !activity.isDestroyed
}
