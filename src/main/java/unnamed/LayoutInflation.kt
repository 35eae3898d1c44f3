package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.util.getItemView

/** Inflates an item layout for this parent without attaching it (BRVAH's getItemView). */
fun ViewGroup.inflateLayout(@LayoutRes layoutId: Int): View = getItemView(layoutId)
