/*
 * Shows the user's target clocks from the database through ToolTargetManageModel, deletes one
 * after a confirm dialog, and opens ToolTargetClockDetailFragment to add or edit one. initView
 * registers the result launcher first, then sets up the list, the clicks and the status bar, and
 * initData binds the add handler and loads the list. The list is reloaded in every onResume and
 * again when the detail screen returns RESULT_OK with its save flag set. Deleting uses
 * selectedPosition: the click listener sets it and the deleteResult observer reads it to drop that
 * row locally instead of reloading.
 */
package com.garrilix.b_walk_jxjb.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.garrilix.b_walk_jxjb.R
import com.garrilix.b_walk_jxjb.databinding.FragmentToolTargetManageBinding
import com.garrilix.b_walk_jxjb.ui.adapter.ToolTargetManageAdapter
import com.garrilix.b_walk_jxjb.ui.dialog.ConfirmDeleteClockDialog
import com.garrilix.b_walk_jxjb.viewmodel.ToolTargetManageModel
import com.garrilix.common.decoration.LinearSpacingItemDecoration
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.AppStateUtils
import com.garrilix.mvvm.base.BaseVmDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.StatusBarHelper
import unnamed.dp2px
import unnamed.onSingleClick

class ToolTargetManageFragment :
    BaseVmDbFragment<ToolTargetManageModel, FragmentToolTargetManageBinding>() {

    /**
     * Null until registerResultLauncher runs in initView, and the add handler does nothing while
     * it is null.
     */
    private var resultLauncher: ActivityResultLauncher<Intent>? = null
    private val toolTargetManageAdapter: ToolTargetManageAdapter by lazy {
        ToolTargetManageAdapter()
    }
    /**
     * -1 means no row has been picked yet, and the deleteResult observer ignores results in that
     * state.
     */
    private var selectedPosition = -1 //列表点击删除的条目位置

    override fun layoutId(): Int {
        return R.layout.fragment_tool_target_manage
    }

    /**
     * Runs each time the fragment comes back into view, so changes made elsewhere show up in the
     * list.
     */
    override fun onResume() {
        super.onResume()
        //加载所有的卡片信息
        mViewModel.getTargetClockFromDataBase()
    }

    override fun initData() {
        mDatabind.controller = AddClickHandler()
        mViewModel.getTargetClockFromDataBase()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Comes first because an AndroidX result launcher has to be registered before the fragment
        // is started.
        registerResultLauncher()
        initRecyclerView()
        initEvent()
        initStatusBar()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun initEvent() {
        mDatabind.titleBar.getLeftView().onSingleClick {
            activity?.finish()
        }
        // Only taps on these registered ids reach the child click listener below.
        getTargetAdapter().addChildClickViewIds(R.id.iv_delete, R.id.iv_edit)
        getTargetAdapter().setOnItemChildClickListener { _, view, position ->
            val bean = getTargetAdapter().getItem(position)
            // Saved before the branch so the deleteResult observer knows which row to remove.
            selectedPosition = position
            when (view.id) {
                //删除
                R.id.iv_delete -> {
                    // The dialog needs the host activity, so a tap while the fragment is detached
                    // is ignored.
                    if (activity == null) return@setOnItemChildClickListener
                    ConfirmDeleteClockDialog.Companion.show(
                        activity!!
                    ) {
                        //执行删除
                        mViewModel.deleteOneTargetClock(bean.clockId)
                    }
                }
                //编辑
                R.id.iv_edit -> {
                    val bundle = Bundle()
                    // The edit path passes the clock's id under clock_target_id, while onAddClick
                    // launches with no bundle.
                    bundle.putInt("clock_target_id", bean.clockId)
                    BaseReplaceFragmentActivity.startForResultWithBundle(
                        ToolTargetClockDetailFragment(), activity, resultLauncher, bundle
                    )
                }
            }
        }
    }

    private fun registerResultLauncher() {
        resultLauncher = registerForActivityResult<Intent, ActivityResult>(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // Cancelled or any other result leaves the list as it is.
            if (it.resultCode != Activity.RESULT_OK) return@registerForActivityResult
            val isNeedRefresh =
                it.data?.getBooleanExtra("clock_target_save_result", false) ?: false
            if (isNeedRefresh) {
                mViewModel.getTargetClockFromDataBase()
            }
        }
    }

    override fun createObserver() {
        mViewModel.targetClocks.observe(this) {
            // The fragment itself is the lifecycle owner, so this guard stops the binding from
            // being touched after the view is gone.
            if (isViewDestroyed()) return@observe
            // An empty list shows gpEmptyData and hides rvList, and a non-empty list does the
            // reverse. The adapter gets the list in both cases.
            if (it.isEmpty()) {
                mDatabind.gpEmptyData.visible()
                mDatabind.rvList.gone()
            } else {
                mDatabind.gpEmptyData.gone()
                mDatabind.rvList.visible()
            }
            getTargetAdapter().setList(it)
        }

        mViewModel.deleteResult.observe(this) {
            if (isViewDestroyed()) return@observe
            if (selectedPosition == -1) return@observe
            // A count above 0 means success, so the saved row is removed locally. If the adapter
            // is then empty, a reload lets the observer above switch to the empty view. The toast
            // reports success or failure either way.
            if (it > 0) {
                getTargetAdapter().removeAt(selectedPosition)
                if (getTargetAdapter().data.isEmpty()) {
                    //刷新数据
                    mViewModel.getTargetClockFromDataBase()
                }
            }
            ToastHelper.showToast(if (it > 0) "删除成功" else "删除失败")
        }
    }

    private fun initRecyclerView() {
        mDatabind.rvList.apply {
            // Adds 18dp of spacing between items, with 0 as the second argument.
            val decoration = LinearSpacingItemDecoration(18.dp2px(), 0)
            addItemDecoration(decoration)
            adapter = getTargetAdapter()
        }
    }

    private fun getTargetAdapter(): ToolTargetManageAdapter {
        return toolTargetManageAdapter
    }

    inner class AddClickHandler {
        fun onAddClick() {
            // A user who is not logged in gets no response to the add tap.
            if (!AppStateUtils.isLogin()) return
            resultLauncher?.let {
                BaseReplaceFragmentActivity.startForResult(
                    ToolTargetClockDetailFragment(), activity,
                    it
                )
            }
        }
    }

    private fun initStatusBar() {
        // Skipped when no activity is attached.
        activity?.let { StatusBarHelper.setTransparent(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
