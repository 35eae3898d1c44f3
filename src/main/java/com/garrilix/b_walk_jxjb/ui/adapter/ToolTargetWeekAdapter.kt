/*
 * Lists week target values as integers and highlights the one equal to the view model's
 * selectedIndex. selectedIndex is read only while a row binds. After it changes, the host must
 * refresh the rows for the highlight to move.
 */
package com.garrilix.b_walk_jxjb.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.b_walk_jxjb.R
import com.garrilix.b_walk_jxjb.databinding.ItemToolWeekTargetBinding
import com.garrilix.b_walk_jxjb.viewmodel.ToolTargetClockDetailModel

class ToolTargetWeekAdapter(private val vm:ToolTargetClockDetailModel):BaseQuickAdapter<Int, BaseDataBindingHolder<ItemToolWeekTargetBinding>>(R.layout.item_tool_week_target) {
    override fun convert(holder: BaseDataBindingHolder<ItemToolWeekTargetBinding>, item: Int) {
        bindWeekItem(holder, item)
    }

    private fun bindWeekItem(holder:BaseDataBindingHolder<ItemToolWeekTargetBinding>, index:Int){
        val binding = holder.dataBinding
        binding?.let {
            //选中的显示蓝色，未选中显示的是灰色
            val shapeDrawableBuilder = it.targetText.shapeDrawableBuilder
            // The item value, not its position, is compared. With items 3, 4, 5 and selectedIndex
            // 4, only the row holding 4 turns blue, and a null selectedIndex matches no row.
            shapeDrawableBuilder.setSolidColor( if (index == vm.selectedIndex.value) context.getColor(R.color.color_58A1FC) else context.getColor(R.color.color_EBEBEB))
            shapeDrawableBuilder.build()
            // The value is handed to the layout as weekTarget for its own text binding.
            it.weekTarget = index
            it.executePendingBindings()
        }
    }
}
