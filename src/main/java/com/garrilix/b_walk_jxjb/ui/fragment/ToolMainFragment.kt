/*
 * Shows today's step count, calories, distance, goal progress, app usage time and a seven-day
 * chart, all fed by a bound step-counting service. On start, initView checks the activity
 * recognition permission. On API 29+ without it, a one-time dialog leads to a permission request,
 * and only a full grant calls initStep. Older platforms or an existing grant call initStep
 * directly. Once the service connects, a coroutine polls it every five seconds and writes today's
 * count and the per-day JSON list into PreferenceStore, and the view methods read those stored
 * values back to redraw. The start button takes its own path: check the permission, request it,
 * open app settings if refused, then open the sport screen once granted.
 */
package com.garrilix.b_walk_jxjb.ui.fragment

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.RemoteException
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.gson.reflect.TypeToken
import com.garrilix.b_walk_jxjb.R
import com.garrilix.b_walk_jxjb.databinding.FragmentToolMainBinding
import com.garrilix.common.app.AppConfig
import com.garrilix.common.dialog.TipDialog
import com.garrilix.common.event.UpdateHomeEvent
import com.garrilix.common.utils.ClickUtil
import com.garrilix.common.utils.NumberFormatUtil
import com.garrilix.common.utils.TimeUtil
import com.garrilix.common.utils.ToastUtil
import com.garrilix.mvvm.base.BaseVmDbFragment
import com.garrilix.mvvm.room.manager.DatabaseManager
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.today.step.lib.TodayStepData
import com.today.step.lib.TodayStepService
import com.today.step.lib.ISportStepInterface
import com.today.step.lib.TodayStepManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DateUtil
import unnamed.GsonUtil
import unnamed.LogUtil
import unnamed.PreferenceStore
import unnamed.StatusBarUtil
import unnamed.StepConverter
import unnamed.TipDialogListener
import unnamed.setHeight

/**
 * 计步
 */
class ToolMainFragment : BaseVmDbFragment<BaseViewModel, FragmentToolMainBinding>() {

    /**
     * Binder proxy to the step service. It stays null until onServiceConnected, and the polling
     * loop skips its body while it is null.
     */
    private var stepService: ISportStepInterface? = null
    /**
     * Service step count plus AppConfig.stepOffset, refreshed on each poll. It is 0 when initView
     * calls refreshTargetProgress, so the bar starts empty.
     */
    private var serviceStepCount = 0
    /**
     * Kept so onDestroy can unbind the same connection object given to bindService. Null means
     * initStep never ran.
     */
    private var stepConnection: ServiceConnection? = null

    override fun layoutId(): Int {
        return R.layout.fragment_tool_main
    }

    override fun initView(savedInstanceState: Bundle?) {

        // EventBus throws if an already registered subscriber registers again, so this guards a
        // repeated initView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        activity?.let { activity ->
            StatusBarUtil.setTranslucent(
                activity
            )
            // Sizes the placeholder to the status bar height so content sits below the translucent
            // bar.
            mDatabind.flTranslucent.setHeight(StatusBarUtil.getStatusBarHeight(activity))
        }
        refreshTargetProgress()

        mDatabind.startTv.setOnClickListener {
            onDetailClick(it)
        }


        // Launcher for the start-button path. Its result goes to onSettingsPermissionResult, which
        // either opens the sport screen or sends the user to app settings.
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            onSettingsPermissionResult(permissions)
        }

        // Receives the return from the app settings page opened in onSettingsPermissionResult.
        settingsLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            onSettingsActivityResult(result)
        }


        // The start-up path uses permissionRequestLauncher, not the two launchers registered
        // above.
        checkPermissionOnStart()
    }

    /** 无运动权限且未弹过提示时弹出权限提示，否则直接启动计步服务 */
    private fun checkPermissionOnStart() {
        // Below API 29 the SDK check fails, so older devices go straight to initStep even if the
        // check reports denied.
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACTIVITY_RECOGNITION
            ) == PackageManager.PERMISSION_DENIED && Build.VERSION.SDK_INT >= 29
        ) {
            // The flag is set as soon as the dialog first shows. On later starts without
            // permission, the method returns with no dialog and no service start.
            if (PreferenceStore.getBoolean("IS_SHOW_SPORT_PERMISSION_DIALOG")) {
                return
            }
            showPermissionDialog()
        } else {
            initStep()
        }
    }

    /** 设置页返回：若已授权则直接进入日常运动 */
    private fun onSettingsActivityResult(result: ActivityResult) {
        // Clears the flag set before launching settings. The result code is ignored and only the
        // current permission state is checked.
        AppConfig.instance.setOpeningSettings(false)
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACTIVITY_RECOGNITION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // navigateToSport re-checks the permission itself, so nothing happens here if it is
            // still denied.
            navigateToSport()
        }
    }

    /** 运动权限申请结果：全部授权则进入运动页，否则跳转到应用设置页 */
    private fun onSettingsPermissionResult(permissions: Map<String, Boolean>) {
        // all() on an empty map is true, so an empty result also leads to navigateToSport, which
        // checks again.
        if (permissions.values.all { it }) {
            navigateToSport()
        } else {
            try {
                val intent = Intent()
                // Opens this app's details page in system settings. The flag marks settings as
                // open until onSettingsActivityResult clears it.
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.data = Uri.fromParts("package", requireActivity().packageName, null)
                AppConfig.instance.setOpeningSettings(true)
                settingsLauncher?.launch(intent)
            } catch (e: Exception) {
                // If the launch fails, the flag is reset so it does not stay true. The toast below
                // is still shown.
                AppConfig.instance.setOpeningSettings(false)
                e.printStackTrace()
            }
            ToastUtil.showLong("请打开运动权限")
        }
    }

    /**
     * Both launchers are null until initView assigns them, and the safe calls skip a launch before
     * that.
     */
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? =
        null  //申请运动健身权限
    private var settingsLauncher: ActivityResultLauncher<Intent>? = null

    override fun initData() {
        super.initData()
        // Draws the chart from the list saved by the last poll, so data shows before the service
        // reports.
        loadWeekSteps()
    }   //7，列表

    private fun loadWeekSteps() {
        val json = PreferenceStore.getString("KEY_DAY_INFO_STEP_LIST", "")
        val type = object : TypeToken<List<TodayStepData>>() {}.type
        // A null result is treated below as an empty list, which leaves every slot at its current
        // value.
        val stepList: List<TodayStepData>? = GsonUtil.fromJson(json, type)
        (stepList ?: ArrayList()).forEachIndexed { index, stepData ->
            if (index < weekSteps.size) {
                Log.e("StepDebug", "stepData-step:${stepData.step}")
                Log.e("StepDebug", "stepData-step2:${stepData.step * 0.6f}")
                // Entry 0 fills the last slot (today), entry 1 the one before it, and so on. A
                // three-entry list fills slots 6, 5 and 4. Entries past seven are ignored, and
                // slots without an entry keep earlier values. toIntExact throws
                // ArithmeticException for a count outside Int range.
                weekSteps[weekSteps.size - 1 - index] = Math.toIntExact(stepData.step)
                Log.e("StepDebug", "result-step:${stepData.step}")
                Log.e(
                    "StepDebug",
                    "result-data:${stepData.step * 0.6f / 1000}"
                )
            }
        }
        //月份日期
        for (i in 0..6) { // 最近7天
            // weekDates.size - 1 is 6, so the last slot is labelled today.
            if (i == weekDates.size - 1) { // 第七个是今天
                weekDates[i] = "今天"
            } else {
                // 计算日期
                val calendar = java.util.Calendar.getInstance()
                // The offset is -(7 - i - 1): i = 0 goes six days back and i = 5 one day back,
                // matching the step slots filled above.
                calendar.add(
                    java.util.Calendar.DAY_OF_MONTH,
                    -(weekDates.size - i - 1)
                ) // 根据 i 的值加减天数
                val date = DateUtil.format(
                    calendar.time,
                    "MM.dd"
                ) // 格式化日期为 MM.dd
                weekDates[i] = date
            }

        }

        // The same array is passed for both data series.
        mDatabind.chartView.setData(
            weekSteps,
            weekSteps,
            weekDates
        )
    }

    /**
     * Slot 6 is today and slot 0 is six days ago. The array is reused across polls and never
     * cleared.
     */
    val weekSteps = intArrayOf(0, 0, 0, 0, 0, 0, 0) // 初始化每一天的步数为0
    val weekDates = arrayOf(
        "00.00",
        "00.00",
        "00.00",
        "00.00",
        "00.00",
        "00.00",
        "今天"
    ) // 初始化每一天的日期

    /**
     * 设置目标
     */
    private fun refreshTargetProgress() {
        //目标步数
        val targetStep = PreferenceStore.getInt("KEY_DAY_TARGET_STEP", 10000)
        // 10000 is the default when no target is stored.
        mDatabind.goalStepNumberTv.text = "目标：$targetStep"
        //进度条
        val step = serviceStepCount
        // Integer division truncates before the float conversion. 4321 of 10000 gives 43, and
        // 12000 gives 120, which the next line clamps to 100.
        val progress = (step * 100 / targetStep).toFloat()
        val finalProgress = if (progress >= 100) 100f else progress
        mDatabind.progressBar.progress = finalProgress
    }

    /** 已有运动权限时打开运动页，否则申请权限 */
    fun navigateToSport() {
        // When the permission is missing, the check also launches the request, whose result calls
        // back into this method.
        if (checkActivityPermission()) {
            BaseReplaceFragmentActivity.start(ToolSportFragmentNew(), requireActivity())
        }
    }

    private fun requestActivityPermission() {
        if (Build.VERSION.SDK_INT >= 29) {
            try {
                // The result is handled by onSettingsPermissionResult. Launch exceptions are
                // printed and swallowed.
                permissionLauncher?.launch(arrayOf(Manifest.permission.ACTIVITY_RECOGNITION))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /** 点击进入运动页，过滤重复点击 */
    private fun onDetailClick(v: View?) {
        // ClickUtil throttles repeated taps, and rejected taps do nothing.
        if (!ClickUtil.canClick()) return
        navigateToSport()
    }

    private fun checkActivityPermission(): Boolean {
        if (Build.VERSION.SDK_INT >= 29) {
            // On API 29+ a denied check has a side effect: it launches the permission request.
            return if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.ACTIVITY_RECOGNITION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                true
            } else {
                requestActivityPermission()
                false
            }
        }
        // Devices below API 29 are treated as granted.
        return true
    }

    private fun showPermissionDialog() {
        // Cancel only shows a toast and starts nothing. Confirm requests the permission through
        // permissionRequestLauncher.
        val dialog = TipDialog(activity)
        dialog.setListener(object : TipDialogListener {
            override fun onCancel() {
                ToastUtil.showShort("为了能正常读取步数信息,需要授权使用哦")
            }

            override fun onConfirm() {
                if (Build.VERSION.SDK_INT >= 29) {
                    permissionRequestLauncher.launch(arrayOf(Manifest.permission.ACTIVITY_RECOGNITION))
                }
            }
        })
        dialog.setTitleText("是否确认开启权限？")
        dialog.setContentText("为了能正常读取步数信息，请先打开手机的健身运动权限")
        dialog.show()
        // Stored right after show and before any button is pressed, so the dialog appears at most
        // once, whatever the user picks.
        PreferenceStore.putBoolean("IS_SHOW_SPORT_PERMISSION_DIALOG", true)
    }

    /**
     * Registered as a property initializer during construction, before the fragment is created, as
     * the Activity Result API requires. Results go to onPermissionResult.
     */
    val permissionRequestLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            onPermissionResult(permissions)
        }

    private fun onPermissionResult(permissions: Map<String, Boolean>) {
        // Only granted entries are copied, so initStep needs every requested permission granted:
        // one of one gives 1 == 1. An empty result also matches (0 == 0).
        val successListMap: MutableMap<String, Boolean> = LinkedHashMap()
        for ((key, value) in permissions) {
            if (value) {
                successListMap[key] = true
            }
        }
        val successList: MutableList<String> = ArrayList()
        for ((key) in successListMap) {
            successList.add(key)
        }
        if (successList.size == permissions.size) {
            initStep()
        } else {
            ToastUtil.showShort("为了能正常读取步数信息,需要授权使用哦")
        }
    }

    private fun initStep() {
        // Any exception from startService is ignored, so binding still proceeds. BIND_AUTO_CREATE
        // creates the service if needed.
        TodayStepManager.init(AppConfig.instance)
        val intent = Intent(activity, TodayStepService::class.java)
        try {
            activity?.startService(intent)
        } catch (ignored: Exception) {
        }
        activity?.bindService(
            intent,
            object : ServiceConnection {
                override fun onServiceConnected(name: ComponentName, service: IBinder) {
                    stepService = ISportStepInterface.Stub.asInterface(service)
                    // Read once on connect. If the switch is off, no polling starts for this
                    // connection.
                    val isOpenStepServer = PreferenceStore.getBoolean("手机计步", true)
                    if (isOpenStepServer) {
                        // 每5秒从计步服务同步一次步数，关闭手机计步后取消
                        lifecycleScope.launch {
                            // Runs until the switch is turned off or lifecycleScope is cancelled
                            // when the fragment is destroyed.
                            repeat(Int.MAX_VALUE) {
                                try {
                                    stepService?.let { service ->
                                        serviceStepCount = service.currentTimeSportStep + AppConfig.stepOffset
                                        stepListJson = service.stepListByStartDateAndDays
                                        PreferenceStore.putInt("KEY_DAY_STEP", serviceStepCount)
                                        PreferenceStore.putString("KEY_DAY_INFO_STEP_LIST", stepListJson)
                                        refreshTodayStepViews()
                                        loadWeekSteps()
                                        LogUtil.log("weekStepList", "$serviceStepCount,$stepListJson")
                                    }
                                } catch (e: RemoteException) {
                                    // A failed remote call is logged, and the loop still waits and
                                    // retries.
                                    LogUtil.log("weekStepList", "e:$e")
                                    e.printStackTrace()
                                }
                                delay(5000L)
                                // Checked after the delay, so turning the switch off stops polling
                                // within about five seconds.
                                if (!PreferenceStore.getBoolean("手机计步", true)) {
                                    return@launch
                                }
                            }
                        }
                    }
                }

                // Nothing is handled here. stepService keeps the old proxy, and calls on a dead
                // binder end in the RemoteException branch.
                override fun onServiceDisconnected(name: ComponentName) {
                }
            }.also { stepConnection = it },
            Context.BIND_AUTO_CREATE
        )
    }

    /**
     * Last JSON list returned by the service, written only by the polling loop.
     */
    private var stepListJson = ""

    private fun refreshTodayStepViews() {
        // Reads the saved count, default 0, so an EventBus refresh works without the service.
        val todayStep = PreferenceStore.getInt("KEY_DAY_STEP", 0)
        // 将步数数据显示在 UI 元素上
        mDatabind.stepNumberTv.text = "$todayStep"
        //消耗
        val consumption =
            StepConverter.stepsToCalories(todayStep).toInt()
        // toInt truncates the calories before they are displayed and stored.
        mDatabind.qkNumberTv.text = consumption.toString()
        PreferenceStore.putInt("KEY_DAY_CONSUMPTION", consumption)

        //距离
        val kilometer = NumberFormatUtil.format(StepConverter.stepsToKilometers(todayStep))
        mDatabind.glNumberTv.text = kilometer.toString()
        // Saved as the same formatted text that is shown.
        PreferenceStore.putString("KEY_DAY_DISTANCE", kilometer)

        //目标步数
        val targetStep = PreferenceStore.getInt("KEY_DAY_TARGET_STEP", 10000)
        mDatabind.goalStepNumberTv.text = "目标：$targetStep"
        //进度条
        val step = todayStep
        // Same truncating percent as refreshTargetProgress, but computed from the stored count.
        val progress = (step * 100 / targetStep).toFloat()
        val finalProgress = if (progress >= 100) 100f else progress
        mDatabind.progressBar.progress = finalProgress

        //使用时长 根据今天的应用时长统计数据中获取并设置
        getTodayDataBase()
    }

    private fun getTodayDataBase() {
        // The query runs on IO, and only the TextView update switches to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            val dao = DatabaseManager.database.usageDao()
            val appUsageStats = dao.queryBetween(TimeUtil.getTodayStartTime(), TimeUtil.getTodayEndTime())
            // With no rows for today, the previous text is kept.
            if (appUsageStats.isNotEmpty()) {
                var timeSum: Long = 0
                for (i in 0 until appUsageStats.size) {
                    // Durations are summed in whatever unit the rows store and passed straight to
                    // formatDuration.
                    timeSum += appUsageStats[i].duration
                }
                //刷新UI
                withContext(Dispatchers.Main) {
                    mDatabind.timeTv.text = TimeUtil.formatDuration(timeSum)
                }
            }
        }
    }

    /**
     * Delivered on the main thread, so it may touch views. It redraws from stored values without
     * calling the service.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateHomeEvent(event: UpdateHomeEvent) {
        refreshTodayStepViews()
    }

    override fun createObserver() {

    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Unbinds only if initStep ran. The polling coroutine also stops here, because
        // lifecycleScope is cancelled on destroy.
        stepConnection?.let { activity?.unbindService(it) }
        stepConnection = null
    }
}
