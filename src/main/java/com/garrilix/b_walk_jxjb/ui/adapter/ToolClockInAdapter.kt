/*
 * Renders each clock-in target as a row with a title, a status strip and a clock-in button whose
 * look follows the item's enabled flag. The button is registered as a child click view, so the
 * host handles taps through the adapter's child click listener. The adapter only reflects the
 * item's state and never changes it.
 */
package com.garrilix.b_walk_jxjb.ui.adapter

import android.graphics.Color
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.garrilix.b_walk_jxjb.R
import com.garrilix.b_walk_jxjb.widget.LinearStatusView
import com.garrilix.mvvm.room.entity.TargetClockEntity
import unnamed.ImageLoader

class ToolClockInAdapter : BaseQuickAdapter<TargetClockEntity, BaseViewHolder>(R.layout.item_clock_in_target) {
    init {
        addChildClickViewIds(R.id.tvClockIn)
    }
    override fun convert(holder: BaseViewHolder, item: TargetClockEntity) {
        val target = holder.getView<ShapeTextView>(R.id.tvClockIn)
        holder.setText(R.id.tvTitle,item.title)
        val status = holder.getView<LinearStatusView>(R.id.lsvWeekday)
        // The strip gets minute as its total and cycle as its selected count; an item with minute
        // 7 and cycle 3 passes 7 and 3.
        status.setTotalCount(item.minute)
        status.setSelectCount(item.cycle)
        // Both branches set the icon, the text and the gradient, so a recycled row never keeps the
        // other state's look.
        if (item.enabled){
            //已打卡
            ImageLoader.load(context, R.drawable.icon_wx_selected,holder.getView<ImageView>(R.id.ivPic))
            //切换打卡按钮状态
            target.text = "已打卡"
            val shapeDrawableBuilder = target.shapeDrawableBuilder
            shapeDrawableBuilder.setGradientColors(Color.parseColor("#FFD9D9D9"),Color.parseColor("#FFD9D9D9"))
            // build() applies the changed gradient to the button; setting the colors alone does
            // not redraw it.
            shapeDrawableBuilder.build()
        }else{
            //未打卡
            ImageLoader.load(context, R.drawable.icon_wx_normal,holder.getView<ImageView>(R.id.ivPic))
            //切换打卡按钮状态
            target.text = "打卡"
            val shapeDrawableBuilder = target.shapeDrawableBuilder
            shapeDrawableBuilder.setGradientColors(Color.parseColor("#FF58A1FC"),Color.parseColor("#FF8FC0FD"))
            // Same step for the unchecked state: build() applies the two blue gradient colors.
            shapeDrawableBuilder.build()
        }
    }
}
