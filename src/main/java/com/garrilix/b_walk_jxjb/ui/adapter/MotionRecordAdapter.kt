/*
 * Binds each sport history record to a row, with its date as the title, its value as the subtitle
 * and its icon in ivUser.
 */
package com.garrilix.b_walk_jxjb.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.b_walk_jxjb.R
import com.garrilix.common.bean.SportHistory
import unnamed.ImageLoader

class MotionRecordAdapter :
    BaseQuickAdapter<SportHistory.History, BaseViewHolder>(R.layout.tool_item_motion_record) {
    override fun convert(holder: BaseViewHolder, item: SportHistory.History) {
        // The date, not a title field, fills tvTitle.
        holder.setText(R.id.tvTitle,item.date)
        holder.setText(R.id.tvSubTitle,item.valX)
        ImageLoader.load(context,item.icon,holder.getView<ImageView>(R.id.ivUser))
    }
}
