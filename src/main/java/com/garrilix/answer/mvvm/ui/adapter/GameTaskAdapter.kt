package com.garrilix.answer.mvvm.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.answer.R
import com.garrilix.common.bean.qcjb.GameTaskBean

/**
 * 闯关任务列表：标题、奖励，按钮按状态显示“去完成”（0）、“领取”（1）、“已领取”（2）。
 */
class GameTaskAdapter :
    BaseQuickAdapter<GameTaskBean.Result.TaskItemBean, BaseViewHolder>(R.layout.item_game_task) {

    override fun convert(holder: BaseViewHolder, item: GameTaskBean.Result.TaskItemBean) {
        holder.setText(R.id.tv_task_title, item.title)
        holder.setText(R.id.tv_task_reward, "+${item.red}元")
        holder.setText(
            R.id.stv_btn, when (item.status) {
                0 -> "去完成"
                1 -> "领取"
                else -> "已领取"
            }
        )
        holder.getView<android.view.View>(R.id.stv_btn).isEnabled = item.status != 2
    }
}
