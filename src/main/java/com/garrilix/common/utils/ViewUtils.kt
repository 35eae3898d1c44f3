/*
 * Finds a view's Activity by unwrapping its context.
 */
package com.garrilix.common.utils

import android.app.Activity
import android.content.ContextWrapper
import android.view.View

object ViewUtils {
    /** View 所在的 Activity；没有时为 null。 */
    @JvmStatic
    fun getActivity(view: View?): Activity? {
        var ctx = view?.context
        while (ctx is ContextWrapper) {
            if (ctx is Activity) return ctx
            // Steps inward until an Activity or a context that is not a wrapper ends the walk.
            ctx = ctx.baseContext
        }
        return null
    }
}
