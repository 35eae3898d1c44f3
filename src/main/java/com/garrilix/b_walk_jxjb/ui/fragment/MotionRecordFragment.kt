/*
 * Shows the sport history screen: initView sets up the title bar, the status bar padding and the
 * list, then asks the view model to load data. Each historyData emission goes to bindHistory,
 * which fills the three total fields and replaces the list contents.
 */
package com.garrilix.b_walk_jxjb.ui.fragment

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.bar.OnTitleBarListener
import com.garrilix.b_walk_jxjb.R
import com.garrilix.b_walk_jxjb.databinding.FragmentToolMotionRecordBinding
import com.garrilix.b_walk_jxjb.ui.adapter.MotionRecordAdapter
import com.garrilix.b_walk_jxjb.viewmodel.MotionRecordViewModel
import com.garrilix.common.bean.SportHistory
import com.garrilix.common.decoration.LinearSpacingItemDecoration
import com.garrilix.common.widget.XLinearLayoutManager
import com.garrilix.mvvm.base.BaseDbFragment
import unnamed.DensityUtils
import unnamed.DistanceFormatter
import unnamed.StatusBarHelper
import unnamed.ViewPaddingHelper

/**
 * desc   :运动记录
 */
class MotionRecordFragment : BaseDbFragment<MotionRecordViewModel, FragmentToolMotionRecordBinding>() {

    /**
     * Created on first use in initRecyclerView and kept for the fragment's life, so later setList
     * calls reach the adapter attached to the list.
     */
    private val recordAdapter by lazy { MotionRecordAdapter() }

    override fun createObserver() {
        super.createObserver()
        mViewModel.historyData.observe(viewLifecycleOwner) { history ->
            bindHistory(history)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setViewModel(mViewModel)
        mDatabind.setClick(ProxyClick())

        mDatabind.titleBar.setTitle("运动记录")
        mDatabind.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(v: View?) {
                activity?.finish()
            }

            override fun onTitleClick(v: View?) {
            }

            override fun onRightClick(v: View?) {
            }
        })

        initStatusBar()
        initRecyclerView()
        // Loading is requested after initRecyclerView, so the list already has its adapter when
        // data from this request is bound.
        mViewModel.getData()
    }

    override fun layoutId(): Int {
        return R.layout.fragment_tool_motion_record
    }

    private fun initStatusBar() {
        StatusBarHelper.setTranslucent(activity)
        val statusBarHeight = StatusBarHelper.getStatusBarHeight(activity)
        // Top padding equals the status bar height, which keeps flTranslucent's content below the
        // translucent bar.
        ViewPaddingHelper.applyTopPadding(mDatabind.flTranslucent,statusBarHeight)
    }

    private fun initRecyclerView() {
        mDatabind.rvUser.apply {
            layoutManager = XLinearLayoutManager(context)
            // 10 dp is converted to pixels for the spacing between rows.
            addItemDecoration(LinearSpacingItemDecoration(DensityUtils.dp2px(10), 0, false))
            adapter = recordAdapter
        }
        recordAdapter.setOnItemClickListener(::onRecordItemClick)
    }

    private fun bindHistory(data: SportHistory) {
        mDatabind.tvTimeValue.text = data.total.num
        mDatabind.tvDistanceValue.text = DistanceFormatter.format(data.total.len?.toDoubleOrNull())
        mDatabind.tvConsumeValue.text = data.total.ka
        // setList replaces the previous records rather than adding to them.
        recordAdapter.setList(data.history)
    }

    private fun onRecordItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    }

    inner class ProxyClick

}
