/*
 * Adapts music list items to tool_item_music_list cells, binding each item's title and loading its
 * cover through ImageLoader.
 */
package com.garrilix.walk.music.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.walk.R
import unnamed.ImageLoader
import unnamed.MusicListResponse

/** 音乐列表的一格：封面和标题。 */
class ToolMusicListAdapter :
    BaseQuickAdapter<MusicListResponse.MusicItem, BaseViewHolder>(R.layout.tool_item_music_list) {

    override fun convert(holder: BaseViewHolder, item: MusicListResponse.MusicItem) {
        holder.setText(R.id.tvMusicTitle, item.title)
        // context here is the adapter's own context from BaseQuickAdapter.
        ImageLoader.loadImage(context, item.cover, holder.getView<ImageView>(R.id.ivMusicCover))
    }
}
