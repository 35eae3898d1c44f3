/*
 * Describes one kind of item for a multi-type list. A subclass supplies a layout id and a convert
 * method that fills a BaseViewHolder from an item of type T. onCreateViewHolder builds the holder
 * from that layout, and convert and convertPayloads bind the data. The attach, detach and click
 * hooks do nothing, or return false, unless they are overridden. Child view ids for click and
 * long-click handling are kept in two lazily created lists. context is lateinit, so it must be
 * assigned before any member reads it.
 */
package com.chad.library.adapter.base.provider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import unnamed.inflateLayout

abstract class BaseItemProvider<T> {

    lateinit var context: Context

    /**
     * The list is created on first access without locking, so it should only be touched from one
     * thread. clickViewIdList returns this same instance, so ids added through that property land
     * here.
     */
    private val clickViewIds by lazy(LazyThreadSafetyMode.NONE) { arrayListOf<Int>() }

    private val longClickViewIds by lazy(LazyThreadSafetyMode.NONE) { arrayListOf<Int>() }

    val clickViewIdList: ArrayList<Int>
        get() = clickViewIds

    val longClickViewIdList: ArrayList<Int>
        get() = longClickViewIds

    open fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {}

    open fun onViewAttached(holder: BaseViewHolder) {}

    open fun onViewDetached(holder: BaseViewHolder) {}

    @LayoutRes
    abstract fun getItemLayoutId(): Int

    open fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Wraps the view returned by parent.inflateLayout for this provider's layout id in a new
        // holder. Overrides can build the holder some other way.
        return BaseViewHolder(parent.inflateLayout(getItemLayoutId()))
    }

    abstract fun convert(helper: BaseViewHolder, item: T)

    open fun convertPayloads(helper: BaseViewHolder, item: T, payloads: List<Any>) {}

    open fun onItemChildClick(helper: BaseViewHolder, view: View, item: T, position: Int) {}
    /**
     * The default returns false. An override returns its own Boolean, and the caller decides what
     * that result means.
     */
    open fun onChildClick(helper: BaseViewHolder, view: View, item: T, position: Int): Boolean {
        return false
    }

    open fun onItemChildLongClick(helper: BaseViewHolder, view: View, item: T, position: Int) {}
    open fun onChildLongClick(helper: BaseViewHolder, view: View, item: T, position: Int): Boolean {
        return false
    }
}
