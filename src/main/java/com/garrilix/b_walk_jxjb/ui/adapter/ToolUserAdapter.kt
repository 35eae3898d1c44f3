/*
 * Binds each user settings entry to a row, with its text in tvUserTitle and its image loaded into
 * ivUserSetting.
 */
package com.garrilix.b_walk_jxjb.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.b_walk_jxjb.R
import com.garrilix.common.bean.ToolMeFragmentResult
import unnamed.ImageLoader

class ToolUserAdapter :
    BaseQuickAdapter<ToolMeFragmentResult.InfoItemBean, BaseViewHolder>(R.layout.tool_item_user) {
    override fun convert(holder: BaseViewHolder, item: ToolMeFragmentResult.InfoItemBean) {
        holder.setText(R.id.tvUserTitle,item.text)
        val img = item.img
        // img is passed to ImageLoader unchanged, so whatever source type that loader accepts
        // works here.
        ImageLoader.load(context,img,holder.getView<ImageView>(R.id.ivUserSetting))
    }
}
