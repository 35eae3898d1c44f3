/*
 * Shows a screen for creating or editing one TargetClockEntity, with hour and minute wheel
 * pickers, a seven-item week list and an alert toggle. initView reads the target id and sets up
 * the views, while initData binds the view model and a Controller to the layout and, in edit mode,
 * asks the view model to load the stored entity. Controller.save builds or updates the entity and
 * hands it to the view model. The ids and count LiveData then report the result, and the fragment
 * shows a toast, may set up a calendar reminder after a permission check, and finishes the
 * activity.
 */
package com.garrilix.b_walk_jxjb.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.garrilix.b_walk_jxjb.R
import com.garrilix.b_walk_jxjb.databinding.FragmentToolTargetClockDetailBinding
import com.garrilix.b_walk_jxjb.ui.adapter.ToolTargetWeekAdapter
import com.garrilix.b_walk_jxjb.ui.dialog.AuthCalendarPermissionDialog
import com.garrilix.b_walk_jxjb.viewmodel.ToolTargetClockDetailModel
import com.garrilix.common.decoration.LinearSpacingItemDecoration
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.AppStateUtils
import com.garrilix.common.utils.calendarutil.CalendarTargetNotifyUtil
import com.garrilix.mvvm.base.BaseVmDbFragment
import com.garrilix.mvvm.room.entity.TargetClockEntity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.DensityUtils
import unnamed.StatusBarHelper
import unnamed.setOnSingleClickListener

/**
 * 目标打卡详情
 */
class ToolTargetClockDetailFragment : BaseVmDbFragment<ToolTargetClockDetailModel, FragmentToolTargetClockDetailBinding>() {

    /**
     * Built on first use with the view model, which it shares with the fragment.
     */
    private val weekAdapter by lazy { ToolTargetWeekAdapter(mViewModel) }

    /**
     * Starts at -1, but readArguments replaces it; it is null only when neither the arguments nor
     * the saved state supplied a value.
     */
    private var clockTargetId: Int? = -1
    /**
     * Set in readArguments; true selects the load-and-update path, false the create path in
     * Controller.save and onCreateResult.
     */
    private var isEdit: Boolean? = false

    private var hour: String = "21"
    private var minute: String = "05"

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the fragment starts; the callback gets one granted flag per requested permission.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { map ->
            onPermissionResult(map)
        }

    private fun initStatusBar() {
        activity?.let { StatusBarHelper.setupStatusBar(it) }
    }

    private fun initRecyclerView() {
        mDatabind.recyclerView.let {
            it.addItemDecoration(LinearSpacingItemDecoration(DensityUtils.dp2px(16), 0))
            it.adapter = weekAdapter
        }
    }

    /**
     * Fills both wheels with zero-padded labels, e.g. 7 becomes "07", matching the HH:mm text that
     * onTargetLoaded splits.
     */
    private fun initTimePickers() {
        val hourList = mutableListOf<String>()
        for (h in 0..23) {
            if (h < 10) hourList.add("0$h") else hourList.add("$h")
        }
        val minuteList = mutableListOf<String>()
        for (m in 0..59) {
            if (m < 10) minuteList.add("0$m") else minuteList.add("$m")
        }

        mDatabind.pickerFirst.apply {
            setData(hourList)
            // Each selection rewrites name as the combined time, e.g. index 8 with minute "05"
            // yields "08:05".
            setOnSelectedListener {
                hour = hourList[it].trim()
                mViewModel.name.value = "$hour:$minute"
            }
        }
        mDatabind.pickerSecond.apply {
            setData(minuteList)
            setOnSelectedListener {
                minute = minuteList[it].trim()
                mViewModel.name.value = "$hour:$minute"
            }
        }

        // Seeds name with the default, so saving without touching the wheels stores 21:05.
        mViewModel.name.value = "$hour:$minute"
    }

    @SuppressLint("UseRequireInsteadOfGet", "NotifyDataSetChanged")
    private fun initEvent() {
        mDatabind.imageView.setOnSingleClickListener {
            activity?.finish()
        }

        // The item value, 1 to 7, becomes selectedIndex, and the whole list is refreshed rather
        // than a single row.
        weekAdapter.setOnItemClickListener { _, _, position ->
            mViewModel.selectedIndex.value = weekAdapter.getItem(position)
            weekAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Reminders are scheduled only when every requested permission was granted; e.g. READ granted
     * and WRITE denied gives 1 of 2 and shows the toast. An empty result map counts as all
     * granted.
     */
    private fun onPermissionResult(map: Map<String, Boolean>) {
        val filter = map.filter { it.value }
        val trueList = mutableListOf<String>()
        filter.keys.forEach { it?.let { trueList.add(it) } }
        if (trueList.size == map.size) {
            Log.d("checkCalendarPermission", "checkCalendarPermission2")
            scheduleCalendarNotify()
        } else {
            ToastHelper.showToast("缺少读写日历权限，无法开启提醒哦~")
        }
    }

    private fun onCreateResult(list: List<Long>) {
        if (isFragmentGone()) return

        ToastHelper.showToast(if (list.isNotEmpty()) "创建成功" else "创建失败")

        // A new target with its alert on goes to the permission check instead of finishing here;
        // the delayed finish in Controller.save still closes the activity.
        if (isEdit == false && mViewModel.checked.value == true) {
            checkCalendarPermission()
            Log.d("checkCalendarPermission", "checkCalendarPermission1")
        } else if (list.isNotEmpty()) {
            activity?.apply {
                val intent = Intent().apply { putExtra("clock_target_save_result", true) }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    /**
     * getInt returns -1 when the key is absent, so the id is null only without an arguments
     * bundle, and only then is the saved state consulted.
     */
    private fun readArguments(savedInstanceState: Bundle?) {
        clockTargetId = arguments?.getInt("clock_target_id", -1)
        if (clockTargetId == null && savedInstanceState != null) {
            clockTargetId =
                savedInstanceState.getInt("clock_target_id", -1)
        }

        // Depends only on whether a value was read, so an arguments bundle without the id still
        // yields true with id -1.
        isEdit = clockTargetId != null
    }

    private fun onTargetLoaded(it: TargetClockEntity) {
        if (isFragmentGone()) return

        mDatabind.textNote.setText(it.title)
        mDatabind.editText.setText("${it.hour}天")
        mViewModel.selectedIndex.value = it.minute
        weekAdapter.notifyDataSetChanged()
        mViewModel.name.value = it.alertTime
        mViewModel.checked.value = it.vibrate

        // Splits the stored time, e.g. "07:30" gives hour "07" and minute "30"; text without a
        // colon becomes the hour with minute "05", and a null time gives "21" and "05".
        val times = mViewModel.name.value?.split(":")
        val timeSize = times?.size ?: 0
        hour = if (timeSize > 0) times?.get(0).toString() else "21"
        mDatabind.pickerFirst.scrollToValue(hour)
        minute = if (timeSize > 1) times?.get(1).toString() else "05"
        mDatabind.pickerSecond.scrollToValue(minute)
    }

    /**
     * Any positive count counts as success and closes the activity with the save flag.
     */
    private fun onSaveResult(integer: Int) {
        if (isFragmentGone()) return

        ToastHelper.showToast(if (integer > 0) "保存成功" else "保存失败")

        if (integer > 0) {
            activity?.apply {
                val intent = Intent().apply { putExtra("clock_target_save_result", true) }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun scheduleCalendarNotify() {
        if (activity == null) return

        // Uses the current picker time, falling back to 21:05; the alert flag picks
        // addCalenderIfMissing or closeCalender, and errors from closing are only printed.
        val reminderTime = mViewModel.name.value ?: "21:05"
        if (mViewModel.checked.value == true) {
            CalendarTargetNotifyUtil(activity!!, reminderTime, 0).addCalenderIfMissing(true)
        } else {
            try {
                CalendarTargetNotifyUtil(activity!!, reminderTime, 0).closeCalender(true)
                Log.d("checkCalendarPermission", "checkCalendarPermission3")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns true when calendar write permission is already granted; otherwise asks for it.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun checkCalendarPermission(needClose: Boolean = false): Boolean {
        // Only WRITE_CALENDAR is checked, but the dialog's confirm action requests both read and
        // write; the answer arrives later in onPermissionResult, so false means pending or
        // refused.
        if (activity == null) return false

        val permissionState = ContextCompat.checkSelfPermission(activity!!, Manifest.permission.WRITE_CALENDAR)

        if (permissionState == PackageManager.PERMISSION_DENIED) {
            AuthCalendarPermissionDialog.show(activity, goSetupListener = {
                permissionLauncher.launch(
                    arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
                )
            }, cancel = {})
            return false
        } else {
            scheduleCalendarNotify()
            if (needClose) {
                // A fresh Controller works because, as an inner class, it reads this fragment's
                // view model and flags.
                Controller().save()
            }
            return true
        }
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun createObserver() {
        // Each LiveData is observed with the fragment as owner; the handlers return early once
        // isFragmentGone is true.
        mViewModel.oneTargetClock.observe(this) { it -> onTargetLoaded(it) }
        mViewModel.ids.observe(this) { it -> onCreateResult(it) }
        mViewModel.count.observe(this) { it -> onSaveResult(it) }
    }

    override fun initData() {
        mDatabind.model = mViewModel
        mDatabind.controller = Controller()
        weekAdapter.setList(listOf(1, 2, 3, 4, 5, 6, 7))

        if (isEdit == true) {
            mDatabind.textValue.setText("历史打卡天数")
            // In edit mode the day count field becomes read-only by dropping its key listener; the
            // loaded entity replaces the 0 placeholder.
            mDatabind.editText.apply {
                setText("0天")
                setKeyListener(null)
            }
            mViewModel.getOneTargetClock(clockTargetId)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Runs first so clockTargetId and isEdit are set before the other setup and any later
        // save.
        readArguments(savedInstanceState)
        initRecyclerView()
        initTimePickers()
        initEvent()
        initStatusBar()
    }

    override fun layoutId(): Int {
        return R.layout.fragment_tool_target_clock_detail
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores -1 when no id is held; on restore it is read back only if the arguments are
        // absent.
        outState.putInt("clock_target_id", clockTargetId ?: -1)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class Controller {
        /**
         * Both toggles flip the flag in place; the !! throws if the LiveData has never held a
         * value.
         */
        fun toggleFlag() {
            mViewModel.enabled.value = !mViewModel.enabled.value!!
        }

        fun toggleAlert() {
            mViewModel.checked.value = !mViewModel.checked.value!!
        }

        fun save() {
            // Does nothing when AppStateUtils.isAvailable returns false.
            if (!AppStateUtils.isAvailable()) return

            val targetClockEntity: TargetClockEntity?
            if (isEdit == false) {
                // A new target needs a title; empty or null stops with a prompt.
                if (TextUtils.isEmpty(mViewModel.title.value)) {
                    ToastHelper.showToast("请输入目标名称")
                    return
                }

                // A new entity takes the week selection defaulting to 1, the reminder time
                // defaulting to 21:05 and the alert flag, plus the fixed values false and 0.
                targetClockEntity = TargetClockEntity(
                    mViewModel.title.value ?: "",
                    false,
                    mViewModel.selectedIndex.value ?: 1,
                    0,
                    mViewModel.name.value ?: "21:05",
                    mViewModel.checked.value ?: false
                )
            } else {
                // Edit mode changes the object held in oneTargetClock in place, only its week
                // selection, reminder time and alert flag; if nothing was loaded, a default
                // TargetClockEntity is sent instead.
                targetClockEntity = mViewModel.oneTargetClock.value
                targetClockEntity?.apply {
                    this.minute = mViewModel.selectedIndex.value ?: 1
                    this.alertTime = mViewModel.name.value ?: "21:05"
                    this.vibrate = mViewModel.checked.value ?: false
                }
            }

            mViewModel.saveOneTargetClock(isEdit, targetClockEntity ?: TargetClockEntity())

            // Close the page shortly after saving
            lifecycleScope.launch {
                // The page closes 300 ms after the save request, whatever the outcome; the result
                // observers can set RESULT_OK first if their answer arrives sooner.
                delay(300)
                activity?.finish()
            }
        }
    }
}
