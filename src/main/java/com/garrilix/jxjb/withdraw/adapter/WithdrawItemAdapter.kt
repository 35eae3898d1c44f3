/*
 * Binds each WithdrawNoteRuleBean to a withdrawal amount tile. Items of type "random" show
 * jine_text with no unit, and the others show money with the unit label. The item's isSelect flag
 * is copied into the views' selected states so their selector drawables change.
 */
package com.garrilix.jxjb.withdraw.adapter

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.bean.tx.WithdrawNoteRuleBean
import com.garrilix.walk.R

class WithdrawItemAdapter :
    BaseQuickAdapter<WithdrawNoteRuleBean, BaseViewHolder>(R.layout.item_withdraw) {

    override fun convert(holder: BaseViewHolder, item: WithdrawNoteRuleBean) {
        val bg = holder.getView<View>(R.id.item_bg_view)
        val moneyTv = holder.getView<TextView>(R.id.item_money_tv)
        val descTv = holder.getView<TextView>(R.id.bottom_flag_tv)
        val moneyUnitTv = holder.getView<TextView>(R.id.item_unit_tv)
        val isRandom = "random" == item.type
        // The top label and the random background appear only for a selected random item with
        // non-empty gq_text. For example, an unselected random item keeps the normal background
        // and hides the label.
        val isShowTopTv =
            isRandom && !item.gq_text.isNullOrEmpty() && item.isSelect
        bg.setBackgroundResource(if (isShowTopTv) R.drawable.withdraw_item_random_bg_selector else R.drawable.withdraw_item_bg_selector)
        descTv.isVisible = isShowTopTv
        descTv.text = item.gq_text
        if ("random" == item.type) {
            moneyUnitTv.isVisible = false
            moneyTv.text = item.jine_text
            moneyTv.textSize = 20f
            // A random item's amount text is never marked selected, unlike plain amounts, which
            // follow isSelect.
            moneyTv.isSelected = false
        } else {
            moneyUnitTv.isVisible = true
            // A null money yields null text, which leaves the amount view empty.
            moneyTv.text = item.money?.toString()
            moneyTv.textSize = 24f
            moneyTv.isSelected = item.isSelect
        }
        bg.isSelected = item.isSelect
        moneyUnitTv.isSelected = item.isSelect
        holder.setText(R.id.item_flag, item.descText)
        // The flag is shown only when descText is non-null and non-empty.
        holder.setVisible(R.id.item_flag, item.descText?.isNotEmpty() == true)
    }
}
