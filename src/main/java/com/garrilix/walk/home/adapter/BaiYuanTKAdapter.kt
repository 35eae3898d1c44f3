/*
 * setDataList replaces the whole data set and redraws; each row is one TextView from
 * item_bai_yuan_tk whose text is picked by position modulo the list size.
 */
package com.garrilix.walk.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.walk.R

/** 百元活动的中奖滚动列表：数据循环排列，列表可以一直往下滚。 */
class BaiYuanTKAdapter : RecyclerView.Adapter<BaiYuanTKAdapter.Holder>() {

    class Holder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    private val dataList = mutableListOf<String>()

    fun setDataList(list: MutableList<String>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_bai_yuan_tk, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // With three entries, position 7 shows entry 1, since 7 % 3 is 1.
        holder.textView.text = dataList[position % dataList.size]
    }

    /**
     * Zero when empty, so the modulo above never runs with size 0.
     */
    override fun getItemCount(): Int = if (dataList.isEmpty()) 0 else Int.MAX_VALUE
}
