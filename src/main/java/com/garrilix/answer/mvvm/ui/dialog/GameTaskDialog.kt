/*
 * Shows a bottom popup listing tasks in two tabs, tracked by the binding's type (1 or 2), and lets
 * the user act on each task or claim its reward. getData asks the view model to load the current
 * tab. The taskListLiveData observer then fills the adapter and stores each list in mVm.taskCache
 * under its tab, which switchTab and the EMPTY case reuse. Claiming goes through
 * receiveTaskReward, and its result on rewardLiveData updates the row saved in selectedTask and
 * selectedPosition. inviteNew and the dirtyType flags decide when onShow or a tab switch reloads
 * instead of showing cached rows.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogGameTaskBinding
import com.garrilix.answer.mvvm.ui.adapter.GameTaskAdapter
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.qcjb.GameTaskBean
import com.garrilix.common.decoration.LinearSpacingItemDecoration
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.DefaultPageState
import com.garrilix.common.network.HomeUiState
import com.garrilix.common.network.Status
import com.garrilix.common.utils.AppStateUtils
import com.lxj.xpopup.core.BottomPopupView
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.Analytics
import unnamed.DensityUtils

@SuppressLint("ViewConstructor")
class GameTaskDialog(
    mContext: Context,
    private val mVm: AnswerHomeViewModel,
    private val goAnswerListener: () -> Unit,
    private val goAnswerWithdraw: () -> Unit,
    private val takeSuccessListener: (value: Boolean) -> Unit,
    private val goSignInListener: () -> Unit
) : BottomPopupView(mContext), HomeUiState {

    /**
     * Stays null until onCreate binds the layout, so every access goes through ?. and view work is
     * skipped before then.
     */
    private var binding: DialogGameTaskBinding? = null
    private val gameTaskAdapter: GameTaskAdapter by lazy {
        GameTaskAdapter()
    }
    /**
     * Set together with selectedPosition when a status-1 button is tapped, and read by the reward
     * observer; -1 means no row has been chosen yet.
     */
    private var selectedTask: GameTaskBean.Result.TaskItemBean? = null
    private var selectedPosition = -1 // 选择的任务位置

    // 是否需要刷新
    private var inviteNew = true

    /**
     * Set by onShow when the tab not on screen has cached status-0 rows; switching to a dirty tab
     * clears both flags and reloads instead of using the cache.
     */
    private var dirtyType1: Boolean = false
    private var dirtyType2: Boolean = false

    // 数据
    private fun getData() {
        // Sends the current tab as a string; the result comes back through taskListLiveData, not
        // as a return value.
        mVm.loadTaskList(
            binding?.type.toString()
        )
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_game_task
    }

    override fun onShow() {
        super.onShow()
        // Any status-0 row forces a reload on this show; otherwise only inviteNew (true at start,
        // or set by the sign-in tap) triggers one.
        if (gameTaskAdapter.data.filter { it.status == 0 }.isNotEmpty()) {
            // 还有未完成的任务
            inviteNew = true
        }
        if (inviteNew) {
            inviteNew = false
            getData()
        }
        // Picks the tab not on screen: tab 1 checks tab 2, any other value checks tab 1.
        val type = if (binding?.type == 1) 2 else 1
        if (mVm.taskCache.isNotEmpty() && mVm.taskCache[type]?.filter { it.status == 0 }
                ?.isNotEmpty() == true) {
            if (type == 1) dirtyType1 = true else dirtyType2 = true
        }
    }

    override fun onRetry() {
        getData()
    }

    override fun onCreate() {
        super.onCreate()
        val binding = DataBindingUtil.bind<DialogGameTaskBinding>(popupImplView)
        this.binding = binding
        if (binding != null) {
            binding.handler = this
            // Starts on tab 1, so the first getData in onCreate loads tab 1.
            binding.type = 1
            binding.vm = mVm
            binding.clickHandler = TabClickHandler()
            binding.refreshLayout.setOnRefreshListener {
                getData()
                // The observer clears the spinner on any response; this delayed post stops it
                // after 4000 ms even if no response arrives.
                binding.root.postDelayed({
                    binding.refreshLayout.isRefreshing = false
                }, 4000L)
            }
        }
        initView()
        initEvents()
        getData()
    }

    private fun initEvents() {
        mVm.taskListLiveData.observe(
            this
        ) { state ->
            binding?.let {
                it.refreshLayout.isRefreshing = false
                it.state = state
            }
            when (state.status) {
                Status.SUCCESS -> {
                    binding?.recyclerView?.visible()
                    val dataBean = state.data as GameTaskBean.Result?
                    val taskList = dataBean?.taskList
                    // Cached under whichever tab is current when the result arrives; null data
                    // stores null and gives the adapter a null list.
                    mVm.taskCache[binding?.type] = taskList
                    gameTaskAdapter.setList(taskList)
                }

                Status.EMPTY -> {
                    val type = binding?.type
                    // With no cached rows for the tab, the adapter and list visibility are left
                    // unchanged.
                    if (mVm.taskCache[type].isNullOrEmpty().not()) {
                        gameTaskAdapter.setList(mVm.taskCache[type])
                        binding?.recyclerView?.visible()
                    }
                }

                else -> {}
            }
        }
        mVm.rewardLiveData.observe(this) { it ->
            // 领取
            it?.apply {
                // 修改状态
                selectedTask = selectedTask?.apply { status = 2 }
                // Also updates the cached list, so a later switchTab that restores from cache
                // shows the claimed state.
                mVm.taskCache[binding?.type]?.get(selectedPosition)?.status = 2
                gameTaskAdapter.setData(selectedPosition, selectedTask!!)
                // Resetting to null makes this observer run again with null, which the ?.apply
                // skips, so the same reward is not handled twice.
                mVm.rewardLiveData.value = null
                ToastHelper.showToast("恭喜您领了${it.red}元")
                // With two status-1 rows, claiming one leaves one, so the callback gets false and
                // the popup stays; claiming the last dismisses it and passes true.
                if (gameTaskAdapter.data.filter { it.status == 1 }.isNotEmpty()) {
                    takeSuccessListener.invoke(false)
                } else {
                    dismiss()
                    takeSuccessListener.invoke(true)
                }
            }
        }
    }

    private fun initView() {
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(LinearSpacingItemDecoration(DensityUtils.dp(8), 0, false))
            adapter = gameTaskAdapter
        }
        gameTaskAdapter.apply {
            addChildClickViewIds(R.id.stv_btn)
            setOnItemChildClickListener { _, view, position ->
                if (AppStateUtils.isFastClick().not()) return@setOnItemChildClickListener
                val task = getItem(position)
                if (view.id == R.id.stv_btn) {
                    when (task.status) {
                        0 -> {
                            // Types 2, 4 and 7 open the answer flow, 8 opens withdrawal and 1
                            // opens sign-in; other types do nothing. The popup is dismissed before
                            // each callback.
                            when (task.type) {
                                2, 4, 7 -> {
                                    this@GameTaskDialog.dismiss()
                                    goAnswerListener()
                                }

                                8 -> {
                                    this@GameTaskDialog.dismiss()
                                    goAnswerWithdraw()
                                }

                                1 -> {
                                    // 签到
                                    this@GameTaskDialog.dismiss()
                                    // Marks the list for reload on the next onShow, after sign-in.
                                    inviteNew = true
                                    goSignInListener()
                                }
                            }
                        }

                        1 -> {
                            selectedTask = getItem(position)
                            selectedPosition = position
                            // 自定义事件
                            Analytics.getInstance().onEvent(
                                AppConfig.instance,
                                "cgtasklist_dlqbutton_click"
                            )
                            // Sends the id as a string; the result arrives through rewardLiveData.
                            mVm.receiveTaskReward(selectedTask?.id.toString())
                        }
                    }
                }
            }
        }
    }

    inner class TabClickHandler {

        fun onTab1Click() {
            switchTab(1)
        }

        fun onTab2Click() {
            switchTab(2)
        }
    }

    private fun switchTab(i: Int) {
        // Tapping the active tab does nothing.
        if (binding?.type == i) return
        binding?.type = i
        // Example: onShow on tab 1 finds cached status-0 rows for tab 2 and sets dirtyType2;
        // tapping tab 2 then clears both flags and reloads.
        val needDirty = (i == 1 && dirtyType1) || (i == 2 && dirtyType2)
        if (needDirty) {
            dirtyType1 = false
            dirtyType2 = false
            getData()
            return
        }
        val tabData = mVm.taskCache[i]
        if (tabData.isNullOrEmpty().not()) {
            // Posting a success state reruns the list observer, which stores the same list again
            // and fills the adapter, so cached and loaded data follow one path.
            mVm.taskListLiveData.value =
                DefaultPageState.success(GameTaskBean.Result(taskList = tabData))
        } else {
            // Hides the list while the tab with no cached rows loads.
            binding?.recyclerView?.gone()
            getData()
        }
    }
}
