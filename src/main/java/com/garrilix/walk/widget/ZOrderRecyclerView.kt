/*
 * Draws the selected child last so it sits above its neighbours, by swapping its slot with the
 * final one. With 5 children and index 1, slot 1 draws child 4 and slot 4 draws child 1. A
 * negative index keeps the normal order.
 */
package com.garrilix.walk.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class ZOrderRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    private var selectedIndex = -1

    init {
        isChildrenDrawingOrderEnabled = true
    }

    override fun getChildDrawingOrder(childCount: Int, drawingPosition: Int): Int {
        if (selectedIndex < 0) return drawingPosition
        return if (drawingPosition == childCount - 1) {
            if (selectedIndex <= drawingPosition) selectedIndex else drawingPosition
        } else if (drawingPosition == selectedIndex) {
            childCount - 1
        } else drawingPosition
    }

    fun setSelectItem(index: Int) {
        selectedIndex = index
    }
}
