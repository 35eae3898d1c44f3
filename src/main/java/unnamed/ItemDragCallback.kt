/*
 * Base drag and swipe callback whose open hooks do nothing until a subclass overrides them; drag
 * is reported off by default, and the internal swipe and long-press checks are final and always
 * return false. attachToRecyclerView hands this callback to the list's adapter only when that
 * adapter is a BaseListPageAdapter.
 */
package unnamed

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

open class ItemDragCallback {
    open fun onItemMove(src: RecyclerView.ViewHolder, dst: RecyclerView.ViewHolder) {
    }

    open fun onItemSwiped(viewHolder: RecyclerView.ViewHolder) {
    }

    open fun isItemDragEnabled(): Boolean {
        return false
    }

    open fun onItemSelected(viewHolder: RecyclerView.ViewHolder) {
    }

    open fun onItemDrawn(
        c: Canvas?, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float,
        isCurrentlyActive: Boolean
    ) {
    }

    open fun onItemCleared(viewHolder: RecyclerView.ViewHolder) {
    }

    open fun onItemReleased(viewHolder: RecyclerView.ViewHolder) {
    }

    /**
     * View 滑动开始的时候
     * @param viewHolder RecyclerView.ViewHolder<item>的holder
     */
    open fun onItemSwipeStarted(viewHolder: RecyclerView.ViewHolder) {}

    /**
     * Not open, so a subclass cannot turn swiping on through this check.
     */
    internal fun isItemViewSwipeEnabled(): Boolean {
        return false
    }

    internal fun isLongPressDragEnabled(): Boolean {
        return false
    }

    internal fun initDragHelper(holder: BaseViewHolder) {}

    /**
     * A null RecyclerView, a null adapter or any other adapter type makes this call do nothing.
     */
    internal fun attachToRecyclerView(recyclerView: RecyclerView?) {
        recyclerView?.apply {
            adapter?.run {
                if (this is BaseListPageAdapter) {
                    setDragHelper(this, this@ItemDragCallback)
                }
            }
        }
    }
}
