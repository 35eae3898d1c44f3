/*
 * Binds each clock target through data binding. The status view gets minute as its total and cycle
 * as its selected count, and the entity is set as toolTarget for the layout's expressions.
 */
package com.garrilix.b_walk_jxjb.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.b_walk_jxjb.R
import com.garrilix.b_walk_jxjb.databinding.ItemToolTargetManageBinding
import com.garrilix.mvvm.room.entity.TargetClockEntity

class ToolTargetManageAdapter : BaseQuickAdapter<TargetClockEntity, BaseDataBindingHolder<ItemToolTargetManageBinding>>(R.layout.item_tool_target_manage) {
    override fun convert(holder: BaseDataBindingHolder<ItemToolTargetManageBinding>, item: TargetClockEntity) {
        val binding = holder.dataBinding
        // When the holder has no binding, the row is left unbound.
        binding?.let {
            val status = it.statusView
            status.setTotalCount(item.minute)
            status.setSelectCount(item.cycle)
            it.toolTarget = item
            // Applies the new values at once rather than on the next frame, so a recycled row does
            // not briefly show the previous item.
            it.executePendingBindings()
        }
    }
}
