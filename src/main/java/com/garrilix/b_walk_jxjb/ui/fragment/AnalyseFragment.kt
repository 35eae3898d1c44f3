/*
 * Hosts two analysis pages, one for walking and one for running, in a ViewPager with a tab
 * indicator above it. initView sets the binding's proxy and view model, sets up the status bar,
 * and shows or hides the header image by the constructor flag. It then gives the pager its adapter
 * before building the indicator and binding it to that pager. Titles and fragments are parallel
 * lists, so index i of one matches index i of the other for the adapter pages, the tab count and
 * tab clicks.
 */
package com.garrilix.b_walk_jxjb.ui.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View

import com.garrilix.b_walk_jxjb.databinding.FragmentAnalyseBinding
import com.garrilix.b_walk_jxjb.type.RunType
import com.garrilix.b_walk_jxjb.viewmodel.AnalyseViewModel
import com.garrilix.common.helper.ViewPagerHelper
import com.garrilix.mvvm.base.BaseDbFragment
import com.next.easynavigation.adapter.ViewPagerAdapter

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

import unnamed.CommonNavigatorAdapter
import unnamed.DensityUtils
import unnamed.IPagerIndicator
import unnamed.IPagerTitleView
import unnamed.StatusBarHelper

/**
 * showHeader defaults to false, so the header image stays hidden unless a caller passes true.
 */
class AnalyseFragment (private val showHeader:Boolean=false) : BaseDbFragment<AnalyseViewModel, FragmentAnalyseBinding>() {
    private lateinit var pagerAdapter: ViewPagerAdapter
    /**
     * Must stay the same length and order as fragments, since getCount and tab text use titles
     * while the pages come from fragments.
     */
    private val titles = listOf("步行", "跑步")
    private val fragments = listOf(
        AnalyseTypeFragment(RunType.WALK.value),
        AnalyseTypeFragment(RunType.RUN.value)
    )

    /**
     * Set as the binding's proxy in initView so the layout can call finishActivity to close the
     * host activity.
     */
    inner class BackHandler {
        fun finishActivity() {
            mActivity.finish()
        }
    }

    private fun setupViewPager() {
        pagerAdapter = ViewPagerAdapter(childFragmentManager,fragments, titles.toTypedArray())
        mDatabind.viewPager.adapter = pagerAdapter
        // The limit equals the page count (2), so both pages stay alive once created instead of
        // being torn down when off screen.
        mDatabind.viewPager.offscreenPageLimit = fragments.size
    }

    private fun setupIndicator() {
        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return SimplePagerTitleView(context).apply {
                    text = titles[index]
                    normalColor = Color.parseColor("#B2B2B2")  // 灰色
                    selectedColor = Color.parseColor("#484444")
                    textSize = 20f
                    // Each title view captures its own index, so tapping tab 1 moves the pager to
                    // page 1.
                    setOnClickListener { mDatabind.viewPager.currentItem = index }
                }
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    // MODE_EXACTLY makes the line use the fixed lineWidth of 22dp instead of the
                    // title's width.
                    mode = LinePagerIndicator.MODE_EXACTLY
                    lineHeight = DensityUtils.dp2px(5f).toFloat()
                    lineWidth = DensityUtils.dp2px(22f).toFloat()
                    roundRadius = DensityUtils.dp2px(3f).toFloat()
                    setColors(Color.parseColor("#4899FF"))  // 蓝色
                }
            }
        }

        mDatabind.magicIndicator.navigator = commonNavigator
        // Forwards the pager's scroll and selection events to the indicator so the line and title
        // colours follow swipes.
        ViewPagerHelper.bind(mDatabind.magicIndicator, mDatabind.viewPager)
    }
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.proxy = BackHandler()
        mDatabind.setViewModel(mViewModel)
        StatusBarHelper.initStatusBar(mActivity)
        // VISIBLE or GONE is set on each call, so the image does not rely on its layout default.
        if(showHeader){
            mDatabind.imageView.visibility = View.VISIBLE
        }else{
            mDatabind.imageView.visibility = View.GONE
        }
        // 设置 ViewPager
        setupViewPager()
        // 设置 Indicator
        setupIndicator()

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
