/*
 * Binds each sport target's title, subtitle, content, number and column texts, and marks the row
 * with a selected or normal icon according to its isFinish flag.
 */
package com.garrilix.b_walk_jxjb.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.b_walk_jxjb.R
import com.garrilix.common.bean.ToolTargetModel
import unnamed.ImageLoader

class ToolTargetAdapter :
    BaseQuickAdapter<ToolTargetModel, BaseViewHolder>(R.layout.item_sport_target) {
    override fun convert(holder: BaseViewHolder, item: ToolTargetModel) {
        holder.setText(R.id.tvTitle,item.title)
        holder.setText(R.id.tvSubTitle,item.subTitle)
        holder.setText(R.id.tvContent,item.content)
        holder.setText(R.id.tvNum,item.num)
        holder.setText(R.id.tvColum,item.colum)
        // Both branches load an icon, so a recycled row never keeps a stale finish mark.
        if (item.isFinish){
            ImageLoader.load(context, R.drawable.icon_wx_selected, holder.getView(R.id.ivPic))
        }else{
            ImageLoader.load(context, R.drawable.icon_wx_normal, holder.getView(R.id.ivPic))
        }
    }
}
