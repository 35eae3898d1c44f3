/*
 * Binds each (color, name, value) triple to a row: the color fills the dot's background, the name
 * is plain text, and the value is parsed as HTML in legacy mode so inline tags in it render as
 * styling.
 */
package com.garrilix.walk.sleep.ui.adapter

import android.text.Html
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.walk.R

/** 睡眠结果的四格：颜色标记、名称、值（值可带 HTML）。 */
class SleepResultTopAdapter : BaseQuickAdapter<Triple<Int, String, String>, BaseViewHolder>(R.layout.item_sleep_result_top) {

    override fun convert(holder: BaseViewHolder, item: Triple<Int, String, String>) {
        holder.getView<TextView>(R.id.tvTopDot).setBackgroundColor(item.first)
        holder.setText(R.id.tvTopName, item.second)
        holder.getView<TextView>(R.id.tvTopValue).text = Html.fromHtml(item.third, Html.FROM_HTML_MODE_LEGACY)
    }
}
