/*
 * Extension helpers that connect ViewPager2 pages, a MagicIndicator tab strip and paged list
 * results to their widgets. The pager helpers install a FragmentStateAdapter that reads the
 * caller's fragment list on every call, so that list stays the single source of pages.
 * bindViewPager2 builds a CommonNavigator from the titles and makes a tab click move the pager. It
 * also forwards every pager callback to the indicator, so the two stay in step. handleLoadResult
 * first stops both the refresh and load-more spinners, then replaces or appends the list and
 * decides whether paging has ended.
 */
package com.garrilix.mvvm.ext

import android.content.Context
import android.graphics.Color
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import unnamed.CommonNavigatorAdapter
import unnamed.IPagerIndicator
import unnamed.IPagerTitleView
import unnamed.ListState

/** ViewPager2 显示 fragments（页面由 mFragment 的子 FragmentManager 管理）；列表之后可以再往里加。 */
fun ViewPager2.initPagerWithFragment(mFragment: Fragment, fragments: MutableList<Fragment>): ViewPager2 {
    adapter = object : FragmentStateAdapter(mFragment) {
        // Returns the instance already held in the list instead of building a new one, so position
        // n always shows fragments[n].
        override fun createFragment(position: Int) = fragments[position]
        // Read on each call, so items added to the list later are counted once the adapter is
        // notified.
        override fun getItemCount() = fragments.size
    }
    return this
}

/** ViewPager2 显示 fragments（页面由 mActivity 管理）。 */
fun ViewPager2.initPagerWithActivity(mActivity: FragmentActivity, fragments: MutableList<Fragment>): ViewPager2 {
    adapter = object : FragmentStateAdapter(mActivity) {
        override fun createFragment(position: Int) = fragments[position]
        override fun getItemCount() = fragments.size
    }
    return this
}

/** 同 initPagerWithActivity。 */
fun ViewPager2.bindFragments(activity: FragmentActivity, fragments: MutableList<Fragment>): ViewPager2 =
    initPagerWithActivity(activity, fragments)

/** 同 initPagerWithFragment。 */
fun ViewPager2.bindFragmentsWithParent(parent: Fragment, fragments: MutableList<Fragment>): ViewPager2 =
    initPagerWithFragment(parent, fragments)

/**
 * 指示器与 ViewPager2 联动：titles 作为标签（点标签翻页），adjustMode 为 true 时标签平分宽度，
 * offscreenLimit 为两侧保留的页数。
 */
fun MagicIndicator.bindViewPager2(
    viewPager: ViewPager2,
    titles: MutableList<String>,
    adjustMode: Boolean,
    offscreenLimit: Int
) {
    val navigator = CommonNavigator(context)
    navigator.setAdjustMode(adjustMode)
    navigator.adapter = object : CommonNavigatorAdapter() {
        override fun getCount(): Int = titles.size

        override fun getTitleView(context: Context, index: Int): IPagerTitleView =
            SimplePagerTitleView(context).apply {
                text = titles[index]
                normalColor = Color.parseColor("#B2B2B2")
                selectedColor = Color.parseColor("#484444")
                // A tab click only moves the pager; the indicator then follows through the page
                // callbacks registered below.
                setOnClickListener { viewPager.currentItem = index }
            }

        override fun getIndicator(context: Context): IPagerIndicator =
            LinePagerIndicator(context).apply { setColors(Color.parseColor("#4899FF")) }
    }
    this.navigator = navigator
    viewPager.offscreenPageLimit = offscreenLimit
    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // Each pager event is passed to the indicator unchanged, which keeps the highlighted
            // tab and line in step with swipes.
            this@bindViewPager2.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            this@bindViewPager2.onPageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            this@bindViewPager2.onPageScrollStateChanged(state)
        }
    })
}

/** 同 bindViewPager2。 */
fun MagicIndicator.bindMagicIndicator(viewPager: ViewPager2, titles: MutableList<String>, adjustMode: Boolean, offscreenLimit: Int) =
    bindViewPager2(viewPager, titles, adjustMode, offscreenLimit)

/**
 * 分页列表的结果放进适配器：刷新时替换、加载更多时追加；结束刷新 / 加载，没有更多时关掉加载更多。
 */
fun <T> handleLoadResult(result: ListState<T>, adapter: BaseQuickAdapter<T, *>, refreshLayout: SmartRefreshLayout) {
    // Both are finished before the success check, so a failed request still stops whichever
    // spinner was running.
    refreshLayout.finishRefresh()
    refreshLayout.finishLoadMore()
    if (!result.isSuccess) return
    val list = result.list ?: emptyList()
    if (result.isRefresh) adapter.setList(list) else adapter.addData(list)
    // Only an empty load-more page ends paging. An empty refresh shows an empty list but leaves
    // load-more on, and a load-more that returns 20 items also keeps it on.
    if (list.isEmpty() && !result.isRefresh) refreshLayout.setNoMoreData(true)
}
