package com.garrilix.common.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 线性列表的间距：相邻两项之间留 spacing，列表首尾各留 edgeSpacing（includeEdge 为 false 时首尾不留）。
 */
class LinearSpacingItemDecoration @JvmOverloads constructor(
    private val spacing: Int,
    private val edgeSpacing: Int,
    private val includeEdge: Boolean = true
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = parent.adapter?.itemCount ?: 0
        val horizontal = (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL
        val start = if (position == 0) (if (includeEdge) edgeSpacing else 0) else spacing
        val end = if (position == count - 1 && includeEdge) edgeSpacing else 0
        if (horizontal) outRect.set(start, 0, end, 0) else outRect.set(0, start, 0, end)
    }
}
