/*
 * Binds each best-history entry to a list row: the icon loads through ImageLoader, and the title,
 * date and value appear as text.
 */
package com.garrilix.b_walk_jxjb.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.b_walk_jxjb.R
import com.garrilix.common.bean.HomeAnalyse
import unnamed.ImageLoader

/**

最佳数据
 */
class AnalyseBestDataAdapter : BaseQuickAdapter<HomeAnalyse.BestHistory, BaseViewHolder>(R.layout.layout_analyse_best_item) {

    override fun convert(holder: BaseViewHolder, item: HomeAnalyse.BestHistory) {
        ImageLoader.load(holder.itemView.context, item.icon, holder.getView(R.id.iv_icon))
        holder.setText(R.id.tv_name, item.title)
        holder.setText(R.id.tv_content, item.date)
        // valX is shown exactly as the bean provides it, with no formatting.
        holder.setText(R.id.tv_data, item.valX)
    }
}
