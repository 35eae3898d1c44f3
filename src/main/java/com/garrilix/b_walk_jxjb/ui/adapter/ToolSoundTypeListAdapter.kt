/*
 * Binds a sound list entry: title, singer, duration in seconds, listen count in units of ten
 * thousand, a rounded cover, and a play or pause icon chosen by the item's isPlay flag.
 */
package com.garrilix.b_walk_jxjb.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.b_walk_jxjb.R
import com.garrilix.common.model.callshow.SoundTypeListBean
import unnamed.ImageLoader

class ToolSoundTypeListAdapter : BaseQuickAdapter<SoundTypeListBean.Result.Data.Data_2, BaseViewHolder>(R.layout.tool_item_sound_type_list) {
    override fun convert(holder: BaseViewHolder, item: SoundTypeListBean.Result.Data.Data_2) {
        holder.setText(R.id.tvSoundTypeListTitle, item.title)
        holder.setText(R.id.tvAuthor, item.singer)
        holder.setText(R.id.tvSoundTypeListTime, "${item.duration}秒")
        // Integer division drops the remainder, so 25800 listens becomes 2 and any count under
        // 10000 becomes 0.
        val number = item.listencount.toInt() / 10000
        holder.setText(R.id.tvPeople, "${number}万")
        ImageLoader.loadRounded(
            context, item.imgurl,
            holder.getView<ImageView>(R.id.ivSoundTypeListPlay),
            16
        )

        // Pause shows while the item is playing and play otherwise. The host must update isPlay
        // and refresh the row for the icon to switch.
        if (item.isPlay){
            ImageLoader.loadResource(context, R.drawable.ic_pause_sound, holder.getView(R.id.ivSoundStatus))
        }else{
            ImageLoader.loadResource(context, R.drawable.ic_play_sound, holder.getView(R.id.ivSoundStatus))
        }
    }
}
