package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.customview.FirstThreeView
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel

/**
 * 闯关排行榜弹窗：每次打开经 AnswerHomeViewModel.loadRank 取榜单，前三名显示在 FirstThreeView 里（头像、昵称、过关数），其后按名次列出昵称与过关数。
 */
@SuppressLint("ViewConstructor", "SetTextI18n")
class RankDialog(mContext: Context, private val mVm: AnswerHomeViewModel) : BaseCenterPopupView(mContext) {

    override fun getImplLayoutId(): Int = R.layout.dialog_answer_rank

    override fun onCreate() {
        super.onCreate()
        findViewById<android.view.View>(R.id.iv_rank_close).setOnClickListener { dismiss() }
        mVm.rankData.observe(this) { list ->
            val container = findViewById<LinearLayout>(R.id.ll_rank_list)
            container.removeAllViews()
            findViewById<TextView>(R.id.tv_rank_empty).visibility = if (list.isNullOrEmpty()) VISIBLE else GONE
            val firstThree = listOf(R.id.ftv_rank_first, R.id.ftv_rank_second, R.id.ftv_rank_third)
            for ((index, id) in firstThree.withIndex()) {
                val cell = findViewById<FirstThreeView>(id)
                val item = list?.getOrNull(index)
                cell.visibility = if (item == null) GONE else VISIBLE
                item ?: continue
                cell.setName(item.nickname ?: "")
                cell.setPass("已过${item.pass_num}关")
                item.headimg?.takeIf { it.isNotEmpty() }?.let { cell.setHeadImg(it) }
            }
            for (item in list?.drop(firstThree.size) ?: emptyList()) {
                val row = TextView(context)
                row.textSize = 14f
                row.setPadding(0, 12, 0, 12)
                row.text = "${item.rank}    ${item.nickname ?: ""}    已过${item.pass_num}关"
                container.addView(row)
            }
        }
    }

    override fun onShow() {
        super.onShow()
        mVm.loadRank()
    }
}
