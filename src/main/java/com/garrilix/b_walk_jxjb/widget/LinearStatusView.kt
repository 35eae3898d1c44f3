/*
 * Shows a horizontally scrollable row of dot images in which the first selectCount dots use the
 * selected drawable and the rest the normal one. Attributes give the drawables, gap and counts at
 * inflation, and each count setter rebuilds the whole row.
 */
package com.garrilix.b_walk_jxjb.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.content.res.AppCompatResources

import com.garrilix.b_walk_jxjb.R

import unnamed.dp

class LinearStatusView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyle: Int = 0) : HorizontalScrollView(context, attrs, defStyle) {

    private var selectDrawable: Drawable? = null
    private var normalDrawable: Drawable? = null

    private var gap = 0F
    private var selectCount = 0
    private var totalCount = 0

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.LinearStatusView, defStyle, 0)
        selectDrawable = ta.getDrawable(R.styleable.LinearStatusView_lsvSelectImg)
        normalDrawable = ta.getDrawable(R.styleable.LinearStatusView_lsvNormalImg)
        // Defaults apply when an attribute is missing: a 12 dp gap, 0 selected dots and 4 dots in
        // total.
        gap = ta.getDimension(R.styleable.LinearStatusView_lsvGap, 12.dp.toFloat())
        selectCount = ta.getInt(R.styleable.LinearStatusView_lsvSelectCount, 0)
        totalCount = ta.getInt(R.styleable.LinearStatusView_lsvTotalCount, 4)

        // Missing image attributes fall back to the bundled dot drawables.
        if (selectDrawable == null) {
            selectDrawable = AppCompatResources.getDrawable(context, com.garrilix.b_walk_jxjb.R.drawable.bg_select_dot)
        }
        if (normalDrawable == null) {
            normalDrawable = AppCompatResources.getDrawable(context, com.garrilix.b_walk_jxjb.R.drawable.bg_normal_dot)
        }

        ta.recycle()
        rebuildDots()
    }

    // 按总数重建圆点，前 selectCount 个显示选中图
    private fun rebuildDots() {
        // HorizontalScrollView takes only one direct child, so the old row must be removed before
        // the new one is added.
        removeAllViews()
        val contentView = LinearLayout(context)
        contentView.orientation = LinearLayout.HORIZONTAL
        val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        for (i in 0 until totalCount) {
            val iv = ImageView(context)
            // With selectCount 2 and totalCount 4, dots 0 and 1 are selected and dots 2 and 3 are
            // normal; a selectCount above totalCount selects every dot.
            iv.setImageDrawable(if (i < selectCount) selectDrawable else normalDrawable)

            val iv_lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Only the space between dots gets a margin, so 4 dots with a 12 px gap have 36 px of
            // spacing.
            iv_lp.leftMargin = if (i == 0) 0 else gap.toInt()
            contentView.addView(iv, iv_lp)
        }
        addView(contentView, lp)
    }

    fun setSelectCount(count: Int){
        this.selectCount = count
        rebuildDots()
    }

    fun setTotalCount(count: Int){
        this.totalCount = count
        rebuildDots()
    }
}
