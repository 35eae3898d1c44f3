package com.garrilix.answer.mvvm.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.answer.R
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean

/**
 * 闯关提现列表：每档的金额与进度，底色按状态——未达成（1）灰、可提现（2）绿、已提现（3）橙。
 */
class PassWithdrawAdapter :
    BaseQuickAdapter<AnswerWithdrawBean.Result.Rule_list, BaseViewHolder>(R.layout.item_pass_withdraw) {

    override fun convert(holder: BaseViewHolder, item: AnswerWithdrawBean.Result.Rule_list) {
        holder.setText(R.id.tv_pass_money, "${item.money}元")
        holder.setText(
            R.id.tv_pass_status, when (item.withdraw_status) {
                1 -> "已闯${item.finish_num}/${item.need_num}关"
                2 -> "可提现"
                else -> "已提现"
            }
        )
        holder.setBackgroundResource(
            R.id.ll_pass_item, when (item.withdraw_status) {
                1 -> R.mipmap.bg_pass_withdraw_gray
                2 -> R.mipmap.bg_pass_withdraw_green
                else -> R.mipmap.bg_pass_withdraw_orange
            }
        )
    }
}
