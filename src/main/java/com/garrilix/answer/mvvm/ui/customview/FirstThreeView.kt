/*
 * Builds a ranking-card layout from four children: a round avatar, a rank image, a name line and a
 * pass line. The init block reads XML attributes into the fields, then initViews creates and
 * constrains the children. Everything is centred horizontally in the parent. The avatar and name
 * get view ids so the next view can be chained below them. The public setters change the stored
 * value and update the matching child after construction.
 */
package com.garrilix.answer.mvvm.ui.customview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Dimension
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.garrilix.answer.R
import unnamed.DensityUtils
import unnamed.ResourceUtils

/**
 * The three-argument constructor is the primary one, so every construction path runs the init
 * block.
 */
class FirstThreeView  (
    context: Context,
    attr: AttributeSet?,
    defAttr: Int
) : ConstraintLayout(context, attr, defAttr) {

    private var headImageView: ShapeableImageView? = null
    private var passView: TextView? = null
    private var nameView: TextView? = null
    /**
     * These defaults apply only until init runs, because field initializers execute before the
     * init block.
     */
    private var name: String? = "名字"
    private var pass: String? = "第几关"
    private var headImg: String? = ""
    @Dimension
    private var size: Float = 44F
    private var rankImg: Drawable? = ResourceUtils.getDrawable(this.context, R.mipmap.setup_close)
    private var strokeColor: ColorStateList? = null

    /**
     * Inflation from XML uses this constructor, which passes 0 so no default style attribute is
     * applied.
     */
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    init {
        // Each value read here replaces its field default. TypedArray.getString and getDrawable
        // return null for attributes not set in XML.
        val ta = context.obtainStyledAttributes(attr, R.styleable.FirstThreeView)
        name = ta.getString(R.styleable.FirstThreeView_name)
        pass = ta.getString(R.styleable.FirstThreeView_passNum)
        headImg = ta.getString(R.styleable.FirstThreeView_headImg)
        strokeColor = ta.getColorStateList(R.styleable.FirstThreeView_strokeColor)
        rankImg = ta.getDrawable(R.styleable.FirstThreeView_rankImg)
        // getDimension returns pixels, so the 44F fallback is 44 px, not 44 dp.
        size = ta.getDimension(R.styleable.FirstThreeView_size, 44F)
        ta.recycle()
        initViews()
    }

    private fun initViews() {
        headImageView = ShapeableImageView(context)
        headImageView?.apply {
            id = R.id.iv_head_img
            strokeColor = this@FirstThreeView.strokeColor
            // The 1dp padding keeps the image inside the 2dp stroke drawn around it.
            setPadding(DensityUtils.dp(1), DensityUtils.dp(1), DensityUtils.dp(1), DensityUtils.dp(1))
            strokeWidth = DensityUtils.dp(2).toFloat()
            // A corner radius of half the side length turns the square into a circle, for example
            // size 44 gives radius 22.
            shapeAppearanceModel = ShapeAppearanceModel.builder()
                .setAllCorners(CornerFamily.ROUNDED, size / 2).build()
        }
        // The avatar is a square of size pixels, truncated to Int.
        val headLayoutParams = LayoutParams(size.toInt(), size.toInt())
        headLayoutParams.leftToLeft = LayoutParams.PARENT_ID
        headLayoutParams.rightToRight = LayoutParams.PARENT_ID
        headLayoutParams.topToTop = LayoutParams.PARENT_ID
        headLayoutParams.topMargin = DensityUtils.dp(15)
        addView(headImageView, headLayoutParams)
        Glide.with(context).load(headImg).into(headImageView!!)

        // The rank image has the same top and side constraints as the avatar but no margin, so it
        // overlaps the top 15dp above the avatar.
        val rankImageView = ImageView(context)
        rankImageView.setImageDrawable(rankImg)
        val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        layoutParams.leftToLeft = LayoutParams.PARENT_ID
        layoutParams.rightToRight = LayoutParams.PARENT_ID
        layoutParams.topToTop = LayoutParams.PARENT_ID

        addView(rankImageView, layoutParams)

        nameView = TextView(context)
        nameView?.apply {
            maxWidth = DensityUtils.dp(90)
            id = R.id.tv_rank_name
            text = name
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setTextColor(context.getColor(R.color.color_BEA87A))
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
        }
        val nameParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        nameParams.leftToLeft = LayoutParams.PARENT_ID
        nameParams.rightToRight = LayoutParams.PARENT_ID
        // This constraint resolves only because the avatar was given the iv_head_img id above.
        nameParams.topToBottom = R.id.iv_head_img
        nameParams.topMargin = DensityUtils.dp(9)
        addView(nameView, nameParams)


        passView = TextView(context)
        passView?.apply {
            maxWidth = DensityUtils.dp(80)
            text = pass
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            setTextColor(context.getColor(R.color.color_896433))
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
        }
        val passParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        passParams.leftToLeft = LayoutParams.PARENT_ID
        passParams.rightToRight = LayoutParams.PARENT_ID
        // The pass line is chained under the name view through the tv_rank_name id set on it.
        passParams.topToBottom = R.id.tv_rank_name
        passParams.topMargin = DensityUtils.dp(3)
        addView(passView, passParams)

    }


    fun setHeadImg(url: String) {
        headImg = url
        // The !! holds because initViews, called from init, always assigns headImageView before
        // any setter can run.
        Glide.with(context).load(headImg).into(headImageView!!)
    }

    fun setName(mName: String) {
        name = mName
        nameView?.apply {
            text = mName
        }
    }

    fun setPass(mPass: String) {
        pass = mPass
        passView?.apply {
            // The text is parsed as HTML, so markup in the pass string is rendered, unlike
            // setName, which shows plain text.
            text = Html.fromHtml("" + pass)
        }
    }


}
