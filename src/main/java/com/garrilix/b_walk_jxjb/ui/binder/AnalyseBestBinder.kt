/*
 * Shows a person's best records as a nested vertical list inside one row of a multi-type list:
 * onCreateViewHolder inflates the row and finds its inner RecyclerView, and onBindViewHolder
 * attaches the shared adapter to it and hands it the item's list.
 */
package com.garrilix.b_walk_jxjb.ui.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.b_walk_jxjb.R
import com.garrilix.b_walk_jxjb.ui.adapter.AnalyseBestDataAdapter
import com.garrilix.common.bean.AnalysePersonBestData
import me.drakeet.multitype.ItemViewBinder

class AnalyseBestBinder : ItemViewBinder<AnalysePersonBestData, AnalyseBestBinder.ViewHolder>() {

    //最佳记录
    private val adapter = AnalyseBestDataAdapter()

    override fun onBindViewHolder(holder: ViewHolder, item: AnalysePersonBestData) {
        holder.recyclerView.apply {
            layoutManager = LinearLayoutManager(holder.itemView.context)
            adapter = this@AnalyseBestBinder.adapter
        }
        adapter.setList(item.list)
    }


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.layout_analyse_best, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recyclerView: RecyclerView = itemView.findViewById(R.id.rcl_best)
    }
}
