/*
 * Binds an analysis row that shows four totals from item.total (km, time, calorie and velocity) as
 * text above a bar chart of the item's history entries. onBindViewHolder writes the totals first,
 * then initChart resets the text colors, configures the chart and loads its bars. Tapping a bar
 * only recolors the eight labels and values through applyTextColors; the total strings stay as
 * bound.
 */
package com.garrilix.b_walk_jxjb.ui.binder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.b_walk_jxjb.R
import com.garrilix.b_walk_jxjb.widget.PeriodBarChartView
import com.garrilix.common.bean.AnalyseChartData
import me.drakeet.multitype.ItemViewBinder
import unnamed.DensityUtils

class AnalyseChartBinder : ItemViewBinder<AnalyseChartData, AnalyseChartBinder.ViewHolder>() {

    /**
     * Runs on every bind, so a recycled holder gets its colors reset, its click listener replaced
     * and its bars rebuilt from this item's history instead of keeping the previous item's.
     */
    private fun initChart(holder: ViewHolder, item: AnalyseChartData) {
        val context = holder.itemView.context
        // 初始化所有文本为未选中状态
        applyTextColors(holder, context, false)
        holder.barChart.apply {
            setXCoordinateInterval(1)
            setBarWidth(DensityUtils.dpToPx(10f))
            setBarMarginWeight(7)
            // Only the selected flag is used; entry and entryIndex are ignored, so any bar
            // selection switches all eight text views to the selected colors alike.
            setOnBarClickListener { entry, entryIndex, selected ->
                applyTextColors(holder, context, selected)
            }
            // Each history entry maps field by field to one BarData, keeping the order of
            // item.history.
            setNewData(item.history.map {
                PeriodBarChartView.BarData(
                    it.valX,
                    it.title,
                    it.date,
                    it.tips
                )
            })
        }
    }

    /**
     * Selected: labels and values all take color_E8E8E8. Unselected: the four labels take
     * color_ACACAC and the four values take color_4A4646, so labels and values differ only in the
     * unselected state.
     */
    private fun applyTextColors(holder: ViewHolder, context: Context, selected: Boolean) {
        if (selected) {
            holder.kmText.setTextColor(ContextCompat.getColor(context, R.color.color_E8E8E8))
            holder.timeText.setTextColor(ContextCompat.getColor(context, R.color.color_E8E8E8))
            holder.calorieText.setTextColor(ContextCompat.getColor(context, R.color.color_E8E8E8))
            holder.velocityText.setTextColor(ContextCompat.getColor(context, R.color.color_E8E8E8))
            holder.kmValue.setTextColor(ContextCompat.getColor(context, R.color.color_E8E8E8))
            holder.timeValue.setTextColor(ContextCompat.getColor(context, R.color.color_E8E8E8))
            holder.calorieValue.setTextColor(ContextCompat.getColor(context, R.color.color_E8E8E8))
            holder.velocityValue.setTextColor(ContextCompat.getColor(context, R.color.color_E8E8E8))
        } else {
            holder.kmText.setTextColor(ContextCompat.getColor(context, R.color.color_ACACAC))
            holder.timeText.setTextColor(ContextCompat.getColor(context, R.color.color_ACACAC))
            holder.calorieText.setTextColor(ContextCompat.getColor(context, R.color.color_ACACAC))
            holder.velocityText.setTextColor(ContextCompat.getColor(context, R.color.color_ACACAC))
            holder.kmValue.setTextColor(ContextCompat.getColor(context, R.color.color_4A4646))
            holder.timeValue.setTextColor(ContextCompat.getColor(context, R.color.color_4A4646))
            holder.calorieValue.setTextColor(ContextCompat.getColor(context, R.color.color_4A4646))
            holder.velocityValue.setTextColor(ContextCompat.getColor(context, R.color.color_4A4646))
        }
    }

    /**
     * The four totals come straight from item.total as given; no formatting or unit conversion
     * happens here.
     */
    override fun onBindViewHolder(holder: AnalyseChartBinder.ViewHolder, item: AnalyseChartData) {
        holder.kmValue.text = item.total.len
        holder.timeValue.text = item.total.allTime
        holder.calorieValue.text = item.total.ka
        holder.velocityValue.text = item.total.pace
        initChart(holder, item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        val view = inflater.inflate(R.layout.layout_analyse_chart, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val kmText: TextView = itemView.findViewById(R.id.tv_km_text)
        val timeText: TextView = itemView.findViewById(R.id.tv_time_text)
        val calorieText: TextView = itemView.findViewById(R.id.tv_calorie_text)
        val velocityText: TextView = itemView.findViewById(R.id.tv_velocity_text)
        val kmValue: TextView = itemView.findViewById(R.id.tv_km)
        val timeValue: TextView = itemView.findViewById(R.id.tv_time)
        val calorieValue: TextView = itemView.findViewById(R.id.tv_calorie)
        val velocityValue: TextView = itemView.findViewById(R.id.tv_velocity)
        val barChart: PeriodBarChartView = itemView.findViewById(R.id.bar_chart)
    }
}
