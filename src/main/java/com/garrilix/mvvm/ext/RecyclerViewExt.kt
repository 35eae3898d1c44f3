/*
 * Extension that sets a RecyclerView's layout manager and adapter in one chainable call; initList
 * and setupRecyclerView only forward to it.
 */
package com.garrilix.mvvm.ext

import androidx.recyclerview.widget.RecyclerView

/** 给列表设置布局管理器和适配器；isScroll 为 false 时列表自身不滚动（放在外层滚动容器里）。 */
fun RecyclerView.init(
    layoutManager: RecyclerView.LayoutManager,
    bindAdapter: RecyclerView.Adapter<*>,
    isScroll: Boolean = true
): RecyclerView {
    this.layoutManager = layoutManager
    // Fixed size is set for every list, so changes to the items do not make the RecyclerView
    // re-measure its own size.
    setHasFixedSize(true)
    adapter = bindAdapter
    isNestedScrollingEnabled = isScroll
    return this
}

/** 同 init：设置布局管理器和适配器。 */
fun RecyclerView.initList(
    layoutManager: RecyclerView.LayoutManager,
    bindAdapter: RecyclerView.Adapter<*>,
    isScroll: Boolean = true
): RecyclerView = init(layoutManager, bindAdapter, isScroll)

/** 同 init：设置布局管理器和适配器。 */
fun RecyclerView.setupRecyclerView(
    layoutManager: RecyclerView.LayoutManager,
    bindAdapter: RecyclerView.Adapter<*>,
    isScroll: Boolean = true
): RecyclerView = init(layoutManager, bindAdapter, isScroll)
