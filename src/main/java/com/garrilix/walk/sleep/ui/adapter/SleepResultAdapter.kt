/*
 * Binds rows of (timestamp, string) pairs; each row shows only the timestamp, formatted as
 * HH:mm:ss, followed by a fixed suffix.
 */
package com.garrilix.walk.sleep.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.walk.R
import unnamed.TimeUtils

/** 睡眠录音列表：录音开始的时刻（文件名里的时间戳）和播放进度条 itemProgressBar。 */
class SleepResultAdapter : BaseQuickAdapter<Pair<Long, String>, BaseViewHolder>(R.layout.item_sleep_result) {

    override fun convert(holder: BaseViewHolder, item: Pair<Long, String>) {
        holder.setText(R.id.tvRecordTime, TimeUtils.formatTime(item.first, "HH:mm:ss") + " 的声音")
    }
}
