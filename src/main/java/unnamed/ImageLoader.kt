/*
 * Loads images with Glide into an ImageView, after a check that skips null arguments and finishing
 * or destroyed activities. Every public method leads to load(url), load(resId) or loadRounded.
 * loadImage, loadResource and the four-argument load only forward.
 */
package unnamed

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/** 图片加载（Glide）：网络地址或资源 id。 */
object ImageLoader {

    private fun usable(context: Context?, view: ImageView?): Boolean {
        if (context == null || view == null) return false
        // A context that is not an Activity, such as the application, always passes.
        val activity = context as? android.app.Activity
        // Runs before Glide.with, which rejects a destroyed Activity.
        return activity == null || !(activity.isFinishing || activity.isDestroyed)
    }

    @JvmStatic
    fun load(context: Context?, url: String?, view: ImageView?) {
        if (!usable(context, view)) return
        // usable has already ruled out null, so the !! do not throw.
        Glide.with(context!!).load(url).into(view!!)
    }

    @JvmStatic
    fun load(context: Context?, resId: Int, view: ImageView?) {
        if (!usable(context, view)) return
        Glide.with(context!!).load(resId).into(view!!)
    }

    @JvmStatic
    fun loadImage(context: Context?, url: String?, view: ImageView?) = load(context, url, view)

    @JvmStatic
    fun loadResource(context: Context?, resId: Int, view: ImageView?) = load(context, resId, view)

    /** 圆角图片，radius 为像素。 */
    @JvmStatic
    fun load(context: Context?, url: String?, view: ImageView?, radius: Int) = loadRounded(context, url, view, radius)

    /** 圆角图片，radius 为像素。 */
    @JvmStatic
    fun loadRounded(context: Context?, url: String?, view: ImageView?, radius: Int) {
        if (!usable(context, view)) return
        // maxOf keeps the radius at least 1, so 0 or a negative radius becomes 1px. Glide's
        // RoundedCorners requires a positive radius.
        Glide.with(context!!).load(url).transform(RoundedCorners(maxOf(1, radius))).into(view!!)
    }
}
