package com.garrilix.answer.mvvm.ui.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.answer.R
import com.garrilix.common.bean.WithdrawExtraProgressBean

/**
 * 看视频提现的进度列表：“看第N个视频”，已看（2）绿色、当前（1）橙色、未看（0）灰色。
 */
class WithdrawExtraItemAdapter :
    BaseQuickAdapter<WithdrawExtraProgressBean, BaseViewHolder>(R.layout.item_withdraw_extra_progress) {

    override fun convert(holder: BaseViewHolder, item: WithdrawExtraProgressBean) {
        holder.setText(R.id.tv_progress_text, if (item.status == 2) "${item.text}（已完成）" else item.text)
        holder.setBackgroundColor(
            R.id.tv_progress_text, when (item.status) {
                2 -> Color.parseColor("#FFC8E6C9")
                1 -> Color.parseColor("#FFFFE0B2")
                else -> Color.parseColor("#FFEEEEEE")
            }
        )
    }
}
