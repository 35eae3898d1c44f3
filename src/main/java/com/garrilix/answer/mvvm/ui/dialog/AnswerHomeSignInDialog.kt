package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogAnswerHomeSignInBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.bean.qcjb.AnswerSignInBean

/**
 * 闯关首页签到弹窗：按天显示签到金币（前 4 天一行，其余一行），选普通签到（1）或看视频签到（2）后
 * 经 AnswerHomeViewModel.signIn 签到；结果由首页的 signInResult 处理。
 */
@SuppressLint("ViewConstructor")
class AnswerHomeSignInDialog(
    mContext: Context,
    private val mVm: AnswerHomeViewModel,
    private val dailyGold: List<AnswerSignInBean.Result.Daily_gold>?
) : BaseCenterPopupView(mContext) {

    private var binding: DialogAnswerHomeSignInBinding? = null
    /** 1 普通签到，2 看视频签到（金币翻倍） */
    private var signType = 1

    override fun getImplLayoutId(): Int = R.layout.dialog_answer_home_sign_in

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        val days = dailyGold ?: emptyList()
        binding?.apply {
            setClickHandler(ClickHandler())
            gvListOne.adapter = DayAdapter(days.take(4))
            gvListTwo.adapter = DayAdapter(days.drop(4))
            val today = days.firstOrNull { it.is_today == true }?.gold ?: 0
            tvOrdinarySignInMoney.text = "${today}金币"
            tvAdvancedSignInMoney.text = "${today * 2}金币"
        }
        selectWay(1)
    }

    private fun selectWay(type: Int) {
        signType = type
        binding?.ivSignWayOne?.isSelected = type == 1
        binding?.ivSignWayTwo?.isSelected = type == 2
    }

    inner class ClickHandler {
        fun onCloseClick() = dismiss()
        fun onSignInClick() = mVm.signIn(signType.toString())
        fun onSignWayOneClick() = selectWay(1)
        fun onSignWayTwoClick() = selectWay(2)
    }

    private class DayAdapter(private val days: List<AnswerSignInBean.Result.Daily_gold>) : BaseAdapter() {
        override fun getCount() = days.size
        override fun getItem(position: Int) = days[position]
        override fun getItemId(position: Int) = position.toLong()
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = convertView ?: LayoutInflater.from(parent.context).inflate(R.layout.item_answer_home_sign_in, parent, false)
            val day = days[position]
            view.findViewById<TextView>(R.id.tv_sign_day).text = if (day.is_today == true) "今天" else "第${day.day}天"
            view.findViewById<TextView>(R.id.tv_sign_reward).text = if (day.is_signed == 1) "已签" else "+${day.gold}"
            view.findViewById<View>(R.id.iv_sign_status).visibility = if (day.is_signed == 1) View.VISIBLE else View.GONE
            return view
        }
    }
}
