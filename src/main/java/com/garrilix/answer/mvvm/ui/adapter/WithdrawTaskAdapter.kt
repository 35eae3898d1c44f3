package com.garrilix.answer.mvvm.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.answer.R
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean

/**
 * 提现中心的按关提现档位：金额、闯关进度，按钮按状态显示“去闯关”（1）、“立即提现”（2）、“已提现”（3）。
 */
class WithdrawTaskAdapter :
    BaseQuickAdapter<AnswerWithdrawBean.Result.Rule_list, BaseViewHolder>(R.layout.item_withdraw_task) {

    override fun convert(holder: BaseViewHolder, item: AnswerWithdrawBean.Result.Rule_list) {
        holder.setText(R.id.tv_task_money, "${item.money}元")
        holder.setText(R.id.tv_task_progress, "闯关进度 ${item.finish_num}/${item.need_num}")
        holder.setText(
            R.id.stv_status_btn, when (item.withdraw_status) {
                1 -> "去闯关"
                2 -> "立即提现"
                else -> "已提现"
            }
        )
        holder.getView<android.view.View>(R.id.stv_status_btn).isEnabled = item.withdraw_status == 1 || item.withdraw_status == 2
    }
}
