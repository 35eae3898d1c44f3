/*
 * Sets a view's top padding or height and ignores a null view; the alias names all call
 * setTopPadding.
 */
package unnamed

import android.view.View

/** 给沉浸式页面顶部留出状态栏的位置。 */
object ViewPaddingHelper {

    @JvmStatic
    fun setTopPadding(view: View?, top: Int) {
        view ?: return
        view.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)
    }

    @JvmStatic fun applyTopPadding(view: View?, top: Int) = setTopPadding(view, top)
    @JvmStatic fun setPaddingTop(view: View?, top: Int) = setTopPadding(view, top)

    @JvmStatic
    fun setHeight(view: View?, height: Int) {
        view ?: return
        val lp = view.layoutParams
        if (lp == null) {
            // With no layout params there is no height field to set, so only the minimum height is
            // set.
            view.minimumHeight = height
        } else {
            lp.height = height
            view.layoutParams = lp
        }
    }
}
