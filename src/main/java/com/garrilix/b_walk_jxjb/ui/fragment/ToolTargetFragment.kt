/*
 * Shows two lists on one screen: daily targets for steps, running distance and calories, and
 * clock-in items loaded from the database through the view model. The target rows are rebuilt from
 * shared preference values on every resume and whenever the target dialog reports a change.
 * Building them also records, at most once per day for each target, when that target is first met,
 * by bumping a finish counter and stamping the finish time. The clock-in list follows the view
 * model's targetClocks live data, and tapping a row's clock-in button hands that row's position to
 * the view model.
 */
package com.garrilix.b_walk_jxjb.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.garrilix.b_walk_jxjb.R
import com.garrilix.b_walk_jxjb.databinding.ToolFragmentTargetBinding
import com.garrilix.b_walk_jxjb.ui.adapter.ToolClockInAdapter
import com.garrilix.b_walk_jxjb.ui.adapter.ToolTargetAdapter
import com.garrilix.b_walk_jxjb.ui.dialog.SetSportTargetDialog
import com.garrilix.b_walk_jxjb.viewmodel.ToolTargetViewModel
import com.garrilix.common.bean.ToolTargetModel
import com.garrilix.common.event.UpdateHomeEvent
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.init
import com.lxj.xpopup.XPopup
import org.greenrobot.eventbus.EventBus
import unnamed.DateUtils
import unnamed.DecimalUtils
import unnamed.SpUtils

/**
 * 运动目标与打卡Fragment
 */
class ToolTargetFragment : BaseDbFragment<ToolTargetViewModel, ToolFragmentTargetBinding>() {

    /**
     * Lazy, so it is created on first use and kept for the fragment instance's lifetime, and the
     * same adapter is reattached if the view is rebuilt.
     */
    private val clockInAdapter by lazy { ToolClockInAdapter() }

    private val targetAdapter by lazy { ToolTargetAdapter() }

    override fun createObserver() {
        super.createObserver()
        // Tied to viewLifecycleOwner so the observer goes away with the view; clockState becomes
        // true for an empty list before the adapter receives it.
        mViewModel.targetClocks.observe(viewLifecycleOwner) { clocks ->
            mViewModel.clockState.value = clocks.isEmpty()
            clockInAdapter.setList(clocks)
        }
    }

    /**
     * Given to the layout through data binding as clickHandler.
     */
    inner class ManageClickHandler {
        fun navigateToManage() {
            start(ToolTargetManageFragment())
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        //绑定ViewModel与点击事件
        mDatabind.viewModel = mViewModel
        mDatabind.clickHandler = ManageClickHandler()

        mDatabind.rvSport.init(GridLayoutManager(context, 1), targetAdapter, false)
        // Position follows the row order set in buildTargetList (0 steps, 1 running, 2 calories),
        // and it is passed to both the dialog and UpdateHomeEvent.
        targetAdapter.setOnItemClickListener { _, _, position ->
            //点击目标

            val popup = XPopup.Builder(context)
                .asCustom(SetSportTargetDialog(mActivity, position) {
                    // Runs from the dialog's callback so the edited target shows in the row right
                    // away.
                    buildTargetList()
                    // 计步页（工具首页）的目标与进度也随之刷新
                    EventBus.getDefault().post(UpdateHomeEvent(position))
                })
            popup.show()
        }

        mDatabind.rvClockIn.init(GridLayoutManager(context, 1), clockInAdapter, false)
        clockInAdapter.run {
            //点击打卡项
            setOnItemClickListener { _, _, _ ->
            }
            setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.tvClockIn) { //目标打卡
                    val data = clockInAdapter.data[position]
                    // Taps on items whose enabled is true return without touching the database.
                    if (data.enabled) return@setOnItemChildClickListener
                    // The position indexes the adapter's data, which is the list last received
                    // from targetClocks.
                    mViewModel.updateClockInDataBase(position)
                }
            }
        }

        // onResume loads the clock-ins again as well.
        mViewModel.getTargetClockFromDataBase()

    }

    override fun onResume() {
        super.onResume()
        mViewModel.getTargetClockFromDataBase()
        // Picks up step, distance and calorie values stored since the last visit.
        buildTargetList()
    }

    /**
     * For each target, remaining = target − today's value. At 10000 target steps and 6500 today,
     * the row shows 3500 步. At 10400 today, remaining is −400, so it is clamped to 0 and the row
     * shows 已完成.
     */
    private fun buildTargetList() {
        val targetData = mutableListOf<ToolTargetModel>()
        //步数目标
        var totalStepTarget = SpUtils.getIntValue("KEY_DAY_TARGET_STEP", 10000)
        var currentStepTarget = 0
        currentStepTarget = totalStepTarget - SpUtils.getInt("KEY_DAY_STEP")
        if (currentStepTarget <= 0) {
            //已经完成
            currentStepTarget = 0
            val stepFinishTime = SpUtils.getLong("STEP_FINISH_TIME")
            // Once the finish time is today, later calls the same day skip the increment, so
            // repeated resumes don't inflate the count.
            if (!DateUtils.isToday(stepFinishTime)) {
                //今日尚未记录完成
                val stepFinishNum = SpUtils.getInt("STEP_FINISH_NUM")
                SpUtils.putInt("STEP_FINISH_NUM", stepFinishNum + 1)
                SpUtils.putLong("STEP_FINISH_TIME", System.currentTimeMillis())
            }
        }
        // Checks the clamped value, so it is 0 exactly when the target was met.
        if (currentStepTarget <= 0) {
            //已经完成
            targetData.add(
                ToolTargetModel(
                    DateUtils.isToday(SpUtils.getLong("STEP_FINISH_TIME")),
                    "每日${totalStepTarget}步",
                    "已达标${SpUtils.getInt("STEP_FINISH_NUM")}次",
                    "今日目标",
                    "已完成",
                    ""
                )
            )
        } else {
            targetData.add(
                ToolTargetModel(
                    DateUtils.isToday(SpUtils.getLong("STEP_FINISH_TIME")),
                    "每日${totalStepTarget}步",
                    "已达标${SpUtils.getInt("STEP_FINISH_NUM")}次",
                    "今日还差",
                    currentStepTarget.toString(),
                    "步"
                )
            )
        }
        //跑步目标
        var currentRunTarget = 0.0
        // Falls back to 1.0 km when no running target is stored.
        var totalRunTarget = SpUtils.getDouble("KEY_DAY_TARGET_RUN", 1.0)
        currentRunTarget = totalRunTarget - (SpUtils.getString("KEY_DAY_DISTANCE", "0.0").toDouble())
        if (currentRunTarget <= 0) {
            //已经完成
            currentRunTarget = 0.0
            val runFinishTime = SpUtils.getLong("RUN_FINISH_TIME")
            if (!DateUtils.isToday(runFinishTime)) {
                //今日尚未记录完成
                val runFinishNum = SpUtils.getInt("RUN_FINISH_NUM")
                SpUtils.putInt("RUN_FINISH_NUM", runFinishNum + 1)
                SpUtils.putLong("RUN_FINISH_TIME", System.currentTimeMillis())
            }
        }
        if (currentRunTarget <= 0) {
            //已经完成
            targetData.add(
                ToolTargetModel(
                    DateUtils.isToday(SpUtils.getLong("RUN_FINISH_TIME")),
                    "每日跑步${totalRunTarget}公里",
                    "已达标${SpUtils.getInt("RUN_FINISH_NUM")}次",
                    "今日目标",
                    "已完成",
                    ""
                )
            )
        } else {
            targetData.add(
                ToolTargetModel(
                    DateUtils.isToday(SpUtils.getLong("RUN_FINISH_TIME")),
                    "每日跑步${totalRunTarget}公里",
                    "已达标${SpUtils.getInt("RUN_FINISH_NUM")}次",
                    "今日还差",
                    DecimalUtils.format(currentRunTarget),
                    "公里"
                )
            )
        }
        //消耗热量目标
        var totalCaloriesTarget = SpUtils.getIntValue("KEY_DAY_TARGET_CALORIE", 100) // 目标
        var currentCaloriesTarget = 0
        // Same rule as steps: a negative result means the goal is exceeded and is clamped to 0
        // below.
        currentCaloriesTarget = totalCaloriesTarget - SpUtils.getInt("KEY_DAY_CONSUMPTION")
        if (currentCaloriesTarget <= 0) {
            //已经完成
            currentCaloriesTarget = 0
            val caloriesFinishTime = SpUtils.getLong("CALORIES_FINISH_TIME")
            if (!DateUtils.isToday(caloriesFinishTime)) {
                val caloriesFinishNum = SpUtils.getInt("CALORIES_FINISH_NUM")
                SpUtils.putInt("CALORIES_FINISH_NUM", caloriesFinishNum + 1)
                SpUtils.putLong("CALORIES_FINISH_TIME", System.currentTimeMillis())
            }
        }
        if (currentCaloriesTarget <= 0) {
            //已经完成
            targetData.add(
                ToolTargetModel(
                    DateUtils.isToday(SpUtils.getLong("CALORIES_FINISH_TIME")),
                    "每日消耗${totalCaloriesTarget}千卡",
                    "已达标${SpUtils.getInt("CALORIES_FINISH_NUM")}次",
                    "今日目标",
                    "已完成",
                    ""
                )
            )
        } else {
            targetData.add(
                ToolTargetModel(
                    DateUtils.isToday(SpUtils.getLong("CALORIES_FINISH_TIME")),
                    "每日消耗${totalCaloriesTarget}千卡",
                    "已达标${SpUtils.getInt("CALORIES_FINISH_NUM")}次",
                    "今日还差",
                    currentCaloriesTarget.toString(),
                    "千卡"
                )
            )
        }
        // Replaces all three rows at once, in the order steps, running, calories.
        targetAdapter.setList(targetData)
    }

    /**
     * Adds nothing beyond the base teardown; both adapters stay alive because they are fields of
     * the fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
