/*
 * LinearLayoutManager that catches IndexOutOfBoundsException thrown during onLayoutChildren and
 * prints it. The exception does not propagate, so a later layout pass lays the items out again.
 */
package com.garrilix.common.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 线性布局管理器：列表数据在布局中途变化时（倒计时每秒刷新）吞掉 RecyclerView 的下标越界，下一次布局再排。
 */
class XLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }
}
