/*
 * Adds drag and swipe to a RecyclerView adapter. attachDragHelper builds an ItemTouchHelper whose
 * Callback forwards each touch event to an ItemDragCallback. The helper is attached to the
 * RecyclerView once both exist, whichever of attachDragHelper and onAttachedToRecyclerView runs
 * first, because each one attaches to what the other stored. Every holder attached to the window
 * is also passed to the callback's initDragHelper.
 */
package unnamed

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * List adapter base that an [ItemDragCallback] attaches to: once set, the callback's hooks receive
 * the drag and swipe events of the list it is shown in (through an ItemTouchHelper).
 */
abstract class BaseListPageAdapter : RecyclerView.Adapter<BaseViewHolder>() {

    internal var dragCallback: ItemDragCallback? = null
    /**
     * Stays null until the adapter is attached, so a helper created earlier waits for
     * onAttachedToRecyclerView.
     */
    private var recyclerView: RecyclerView? = null
    private var touchHelper: ItemTouchHelper? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        // Attaches a helper created earlier; does nothing if attachDragHelper has not run.
        touchHelper?.attachToRecyclerView(recyclerView)
    }

    internal fun attachDragHelper(callback: ItemDragCallback) {
        dragCallback = callback
        touchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(rv: RecyclerView, holder: RecyclerView.ViewHolder): Int {
                // Drag works in all four directions when enabled; swipe uses START and END, which
                // follow the layout direction.
                val all = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                val drag = if (callback.isItemDragEnabled()) all else 0
                val swipe = if (callback.isItemViewSwipeEnabled()) ItemTouchHelper.START or ItemTouchHelper.END else 0
                return makeMovementFlags(drag, swipe)
            }

            override fun isLongPressDragEnabled() = callback.isLongPressDragEnabled()

            override fun isItemViewSwipeEnabled() = callback.isItemViewSwipeEnabled()

            // Returning true tells ItemTouchHelper the move was accepted; reordering the data is
            // left to onItemMove.
            override fun onMove(rv: RecyclerView, src: RecyclerView.ViewHolder, dst: RecyclerView.ViewHolder): Boolean {
                callback.onItemMove(src, dst)
                return true
            }

            override fun onSwiped(holder: RecyclerView.ViewHolder, direction: Int) = callback.onItemSwiped(holder)

            override fun onSelectedChanged(holder: RecyclerView.ViewHolder?, actionState: Int) {
                // A null holder means the selection cleared; the release is reported through
                // clearView.
                if (holder == null) return
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) callback.onItemSelected(holder)
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) callback.onItemSwipeStarted(holder)
            }

            override fun clearView(rv: RecyclerView, holder: RecyclerView.ViewHolder) {
                // super.clearView resets the item's drawn translation; onItemCleared then
                // onItemReleased follow, in that order.
                super.clearView(rv, holder)
                callback.onItemCleared(holder)
                callback.onItemReleased(holder)
            }

            override fun onChildDraw(
                c: Canvas, rv: RecyclerView, holder: RecyclerView.ViewHolder, dX: Float, dY: Float,
                actionState: Int, isCurrentlyActive: Boolean
            ) {
                // Default drawing applies dX and dY as translation first, so onItemDrawn draws on
                // the moved item.
                super.onChildDraw(c, rv, holder, dX, dY, actionState, isCurrentlyActive)
                callback.onItemDrawn(c, holder, dX, dY, isCurrentlyActive)
            }
        }).also { it.attachToRecyclerView(recyclerView) }
    }

    /**
     * Runs every time a holder is attached to the window, not just once per holder.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        dragCallback?.initDragHelper(holder)
    }
}

/** Attaches [callback] to [adapter]'s list (see [ItemDragCallback.attachToRecyclerView]). */
internal fun setDragHelper(adapter: BaseListPageAdapter, callback: ItemDragCallback) {
    adapter.attachDragHelper(callback)
}
