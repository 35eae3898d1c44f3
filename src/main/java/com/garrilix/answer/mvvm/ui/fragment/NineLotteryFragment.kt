/*
 * Shows nine LotteryData cells in a grid. Each draw marks the cell at the server's index as
 * selected and passes the gold to closeListener. A response that is not a CircleLotteryResultData
 * is sent to onError, which shows a toast and reports 0. Closing removes this fragment, allowing
 * state loss, and then calls onDismiss.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.adapter.LotteryGridAdapter
import com.garrilix.common.bean.LotteryData
import com.garrilix.common.bean.walk.CircleLotteryResultData
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.NetworkClient
import unnamed.UserManager

/**
 * 看视频转盘（九宫格抽奖）：点“抽奖”向服务端抽一次，选中的格子亮起，抽到的金币交给 CloseListener.onResult
 * （次数用完或失败时为 0）；点关闭移除本页并通知 onDismiss。
 */
class NineLotteryFragment : Fragment() {

    /** 抽奖结果与关闭 */
    interface CloseListener {
        fun onResult(coins: Int)

        /**
         * Has a default empty body, so listeners only need onResult.
         */
        fun onDismiss() {}
    }

    var closeListener: CloseListener? = null
    /**
     * Fixed at nine cells. The same instances are handed to the adapter, so flags set in draw
     * appear after notifyDataSetChanged.
     */
    private val cells = List(9) { LotteryData() }
    private var adapter: LotteryGridAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_nine_lottery, container, false)
        adapter = LotteryGridAdapter(requireContext(), cells)
        view.findViewById<GridView>(R.id.lotteryGrid).adapter = adapter
        view.findViewById<View>(R.id.drawBtn).setOnClickListener { draw() }
        view.findViewById<View>(R.id.closeIv).setOnClickListener {
            // Allows state loss, so closing still commits after the host has saved its state.
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            closeListener?.onDismiss()
        }
        return view
    }

    private fun draw() {
        NetworkClient().lotteryDraw(UserManager.getInstance().token, object : NetworkClient.ApiCallback<Any> {
            override fun onSuccess(data: Any?, status: Int, msg: String?) {
                // Missing or wrong-typed data is treated as a server error carrying the message,
                // or an empty string.
                val result = data as? CircleLotteryResultData ?: return onError(true, status, msg ?: "")
                // Exactly one cell is selected when index is between 0 and 8. Any other index
                // clears them all.
                cells.forEachIndexed { i, cell -> cell.isSelect = i == result.index }
                adapter?.notifyDataSetChanged()
                // If the view is already gone, only the listener is told.
                view?.findViewById<TextView>(R.id.resultTv)?.text = "恭喜获得" + result.gold + "金币"
                closeListener?.onResult(result.gold)
            }

            override fun onError(serverError: Boolean, errCode: Int, errMsg: String) {
                ToastHelper.showToast(errMsg)
                closeListener?.onResult(0)
            }
        })
    }
}
