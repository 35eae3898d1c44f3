/*
 * Draws the two tab labels, seven-day and thirty-day, at the top of the analysis list and reports
 * tab switches. Binding derives both the selected state and the text colors from
 * item.selectedIndex, and each label's click listener writes the new index back into the item
 * before calling onTabClick.
 */
package com.garrilix.b_walk_jxjb.ui.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.b_walk_jxjb.R
import com.garrilix.common.bean.AnalyseTopData
import me.drakeet.multitype.ItemViewBinder

/**
 * onTabClick receives 0 for the seven-day tab or 1 for the thirty-day tab.
 */
class AnalyseTopBinder(private val onTabClick: (Int) -> Unit) :
    ItemViewBinder<AnalyseTopData, AnalyseTopBinder.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: AnalyseTopData) {
        holder.sevenDayText.isSelected = item.selectedIndex == 0
        holder.thirtyDayText.isSelected = item.selectedIndex == 1

        // Any index other than 0 takes this else branch: with selectedIndex 2, neither label is
        // isSelected, yet the thirty-day label still gets color_4899FC.
        if (item.selectedIndex == 0) {
            holder.sevenDayText.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.color_4899FC
                )
            )
            holder.thirtyDayText.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.color_ACACAC
                )
            )
        } else {
            holder.sevenDayText.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.color_ACACAC
                )
            )
            holder.thirtyDayText.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.color_4899FC
                )
            )
        }

        // Tapping the active tab does nothing; otherwise the item is updated and the callback
        // fires, but the labels are recolored only when the item is bound again.
        holder.sevenDayText.setOnClickListener {
            if (item.selectedIndex != 0) {
                item.selectedIndex = 0
                onTabClick.invoke(0)
            }
        }

        holder.thirtyDayText.setOnClickListener {
            if (item.selectedIndex != 1) {
                item.selectedIndex = 1
                onTabClick.invoke(1)
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.layout_analyse_top, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val sevenDayText: TextView = itemView.findViewById(R.id.tv_seven_day)
        val thirtyDayText: TextView = itemView.findViewById(R.id.tv_thirty_day)
    }
}
