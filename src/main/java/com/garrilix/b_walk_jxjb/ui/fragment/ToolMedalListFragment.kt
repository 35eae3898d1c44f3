/*
 * Hosts a two-tab pager of medal lists. initView sets up status bar spacing, the title bar and the
 * avatar, then hands the fragments and titles lists to the pager and the indicator. initData
 * requests medal data, and each medalResult emission rebuilds both lists from that one result.
 * Both tabs get the same result and differ only in the type passed to ToolMedalDetailListFragment.
 */
package com.garrilix.b_walk_jxjb.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import com.hjq.bar.OnTitleBarListener
import com.garrilix.b_walk_jxjb.R
import com.garrilix.b_walk_jxjb.databinding.ToolFragmentMedalListBinding
import com.garrilix.b_walk_jxjb.viewmodel.ToolMedalListViewModel
import com.garrilix.common.model.walk.ToolMedalListModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.bindViewPager2
import com.garrilix.mvvm.ext.initPagerWithActivity
import unnamed.ImageLoader
import unnamed.SpUtils
import unnamed.StatusBarHelper
import unnamed.setViewHeight

class ToolMedalListFragment : BaseDbFragment<ToolMedalListViewModel, ToolFragmentMedalListBinding>() {

    /**
     * These are the same list objects passed to initPagerWithActivity and bindViewPager2 in
     * initView, so initMedalList changes them in place and then notifies, instead of reassigning
     * them.
     */
    private val fragments = arrayListOf<Fragment>()
    private val titles = arrayListOf<String>()

    override fun layoutId(): Int = R.layout.tool_fragment_medal_list

    override fun createObserver() {
        super.createObserver()
        // initMedalList refills titles and fragments, so each emission keeps the same two tabs.
        mViewModel.medalResult.observe(viewLifecycleOwner) { po ->
            initMedalList(po)
        }
    }

    private fun initMedalList(result: ToolMedalListModel.Result) {
        titles.clear()
        fragments.clear()
        titles.add("已获得勋章")
        titles.add("未获得勋章")
        // The first tab gets type 1, so it lists items whose flag is not "0". The second gets type
        // 0 and lists the flag "0" items.
        fragments.add(ToolMedalDetailListFragment.newInstance(1, result))
        fragments.add(ToolMedalDetailListFragment.newInstance(0, result))

        mDatabind.magicIndicator.navigator.notifyDataSetChanged()
        mDatabind.vpMedal.adapter?.notifyDataSetChanged()
        // With two fragments this sets a limit of 1, which keeps the other tab's page created.
        mDatabind.vpMedal.setOffscreenPageLimit(fragments.size - 1)
    }

    override fun initData() {
        mViewModel.requestMyMedal()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        activity?.let {
            StatusBarHelper.setTransparentStatusBar(it)
            // The spacer is set to the status bar's height, so content laid out below it is not
            // drawn under the now transparent status bar.
            mDatabind.flTranslucent.setViewHeight(StatusBarHelper.getStatusBarHeight(it))
        }
        mDatabind.titleBar.titleBar.setTitle("运动勋章")
        mDatabind.titleBar.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(view: View) {
                activity?.finish()
            }

            override fun onTitleClick(view: View) {
            }

            override fun onRightClick(view: View) {
            }
        })

        val url = SpUtils.getString("USER_HEAD_URL")
        // The avatar load is skipped when no head URL is stored.
        if (!TextUtils.isEmpty(url)) ImageLoader.loadImage(activity, url, mDatabind.ivToolUserHead)

        mDatabind.vpMedal.initPagerWithActivity(mActivity = mActivity, fragments = fragments)
        mDatabind.magicIndicator.bindViewPager2(mDatabind.vpMedal, titles, true, 1)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
