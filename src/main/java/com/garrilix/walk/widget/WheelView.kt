/*
 * NumberPicker that shows strings by index: setData maps values 0 to size-1 onto the items, and
 * the listener receives the newly selected index.
 */
package com.garrilix.walk.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

/** 文字滚轮：setData 给出选项，滚动停下时把选中的下标交给 setOnItemSelectedListener 的监听。 */
class WheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : NumberPicker(context, attrs) {

    private var items: List<String> = emptyList()

    init {
        // Keeps the picker's inner text field from taking focus, so the value cannot be typed in.
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
        // Scrolling stops at the first and last item instead of wrapping around.
        wrapSelectorWheel = false
    }

    fun setData(data: List<String>) {
        items = data
        // Cleared first so the old array never has to match the new range while min and max
        // change.
        displayedValues = null
        minValue = 0
        maxValue = (data.size - 1).coerceAtLeast(0)
        // An empty list still shows one blank entry at value 0.
        displayedValues = if (data.isEmpty()) arrayOf("") else data.toTypedArray()
    }

    /** 选中与 text 相同的一项；没有这一项时不动。 */
    fun setSelectedItem(text: String) {
        val index = items.indexOf(text)
        if (index >= 0) value = index
    }

    fun setOnItemSelectedListener(listener: (Int) -> Unit) {
        // Only the new value is forwarded; it is a position in items.
        setOnValueChangedListener { _, _, newVal -> listener(newVal) }
    }
}
