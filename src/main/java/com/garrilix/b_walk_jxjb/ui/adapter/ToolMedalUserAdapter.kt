/*
 * Shows a user's medals, choosing for each item between the unearned image with placeholder text
 * and the earned image with its date. The layout id comes from the caller, and that layout must
 * contain ivToolMedalPicUser and tvToolMedalDate.
 */
package com.garrilix.b_walk_jxjb.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.b_walk_jxjb.R
import com.garrilix.common.model.walk.ToolMedalListModel
import unnamed.ImageLoader

class ToolMedalUserAdapter(layoutId:Int) :
    BaseQuickAdapter<ToolMedalListModel.Result.MyList, BaseViewHolder>(layoutId) {
    override fun convert(holder: BaseViewHolder, item: ToolMedalListModel.Result.MyList) {
        // Only the exact flag "0" means not yet earned; any other value takes the earned branch
        // and shows img1 with riQi.
        if (item.flag == "0"){
            ImageLoader.load(
                context,
                item.img2,
                holder.getView<ImageView>(R.id.ivToolMedalPicUser)
            )
            holder.setText(R.id.tvToolMedalDate,"-暂未获得-")
        }else{
            ImageLoader.load(
                context,
                item.img1,
                holder.getView<ImageView>(R.id.ivToolMedalPicUser)
            )
            // riQi is inserted as is between the dashes and the word for obtained.
            holder.setText(R.id.tvToolMedalDate,"-${item.riQi}获得-")
        }
    }
}
