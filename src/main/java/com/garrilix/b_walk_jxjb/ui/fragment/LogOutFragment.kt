/*
 * Shows a web page whose address comes from preferences, and handles account deletion. The delete
 * action opens a confirmation dialog that asks the view model to clear the user. When
 * clearUserResult arrives, a success dialog opens, and its callback wipes local state in this
 * order: session, preferences, defaults, ad flag, then clock and history rows on the IO
 * dispatcher. It then opens the login page on the main thread. WebView loading callbacks return to
 * this fragment, and only onPageFinished acts, by setting the finished flag.
 */
package com.garrilix.b_walk_jxjb.ui.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.hjq.bar.OnTitleBarListener
import com.garrilix.b_walk_jxjb.R
import com.garrilix.b_walk_jxjb.databinding.FragmentLogOutBinding
import com.garrilix.b_walk_jxjb.ui.dialog.LogOutSuccessDialog
import com.garrilix.b_walk_jxjb.ui.dialog.LogOutTipsDialog
import com.garrilix.b_walk_jxjb.viewmodel.LogOutViewModel
import com.garrilix.common.app.AppRouter
import com.garrilix.common.utils.TimeUtils
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.room.manager.DatabaseManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AdConfig
import unnamed.LogUtil
import unnamed.SpUtils
import unnamed.StatusBarHelper
import unnamed.UserManager
import unnamed.ViewPaddingHelper
import unnamed.WebLoadingListener

class LogOutFragment : BaseDbFragment<LogOutViewModel, FragmentLogOutBinding>(), WebLoadingListener {
    override fun createObserver() {
        super.createObserver()

        // The result's content is only logged, and every emission leads to the success dialog
        // below.
        mViewModel.clearUserResult.observe(viewLifecycleOwner) { result ->
            LogUtil.log("用户id 1010", Gson().toJson(result))

            activity?.let {
                LogOutSuccessDialog(it) {
                    UserManager.getInstance().clearUser()
                    // Preferences are cleared before resetDefaultSettings runs, so the default
                    // values are written after whatever clear removes; swapping the two calls
                    // would put them at risk.
                    SpUtils.clear()

                    //注销后默认内容
                    resetDefaultSettings()
                    AdConfig.setNewConfig(false)

                    LogUtil.log("用户id 444", UserManager.getInstance().userId)

                    // The database work runs on the IO dispatcher inside the fragment's
                    // lifecycleScope, so it is cancelled if that lifecycle ends first, and the
                    // login page is then never opened.
                    lifecycleScope.launch(Dispatchers.IO) {

                        // Every clock row is fetched and then deleted one at a time by clockId; an
                        // empty list skips the loop.
                        val list = DatabaseManager.database.clockDao().all
                        for (i in list.indices) {
                            DatabaseManager.database.clockDao().deleteById(list[i].clockId)
                        }

                        // Only history rows between TimeUtils.getStartTime() and getEndTime() are
                        // deleted, and rows outside that range remain.
                        val listHistory = DatabaseManager.database.historyDao()
                            .getBetween(TimeUtils.getStartTime(), TimeUtils.getEndTime())
                        for (i in listHistory.indices) {
                            DatabaseManager.database.historyDao().delete(listHistory[i].id)
                        }

                        delay(200)
                        withContext(Dispatchers.Main) {
                            AppRouter.getInstance().toLoginPage()
                        }
                    }

                }.show()

            }
        }
    }

    //注销后默认内容
    private fun resetDefaultSettings() {
        // 每日目标
        SpUtils.putInt("KEY_DAY_TARGET_STEP", 10000)
        // After deletion the targets are 10000 steps, 1.00 for running (stored as a double, unlike
        // the other two) and 100 calories.
        SpUtils.putDouble("KEY_DAY_TARGET_RUN", 1.00)
        SpUtils.putInt("KEY_DAY_TARGET_CALORIE", 100)

        // 当前步数
        SpUtils.putInt("KEY_DAY_STEP", 0)
        SpUtils.putString("KEY_DAY_DISTANCE", "0.00")
        SpUtils.putInt("KEY_DAY_CONSUMPTION", 0)

        // 数据缓存
        SpUtils.putString("KEY_DAY_INFO_STEP_LIST", "")
        //成就相关
        SpUtils.putLong("STEP_FINISH_TIME", 0L)
        // Each achievement pair resets a last-finish timestamp to 0L and its count to 0.
        SpUtils.putInt("STEP_FINISH_NUM", 0)
        SpUtils.putLong("RUN_FINISH_TIME", 0L)
        SpUtils.putInt("RUN_FINISH_NUM", 0)
        SpUtils.putLong("CALORIES_FINISH_TIME", 0L)
        SpUtils.putInt("CALORIES_FINISH_NUM", 0)

    }


    override fun initData() {
        super.initData()
        // The page address is read from preferences under the key "注销", with an empty default when
        // the key is missing.
        mDatabind.webView.loadUrl(SpUtils.getString("注销", ""))
        mDatabind.webView.setWebLoadingListener(
            this
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        mDatabind.setProxyClick(ProxyClick())
        StatusBarHelper.setTranslucent(mActivity)
        StatusBarHelper.setLightStatusBar(mActivity)
        ViewPaddingHelper.applyTopPadding(mDatabind.frameLayout, StatusBarHelper.getStatusBarHeight(mActivity))
        mDatabind.titleBar.setTitle("注销提醒")
        mDatabind.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(v: View?) {
                activity?.finish()
            }

            override fun onTitleClick(v: View?) {

            }

            override fun onRightClick(v: View?) {

            }


        })
    }

    override fun layoutId(): Int {
        return R.layout.fragment_log_out
    }

    override fun onResume() {
        super.onResume()
        StatusBarHelper.refresh(activity)
    }

    inner class ProxyClick {
        fun toClearUser() {
            activity?.let {
                LogOutTipsDialog(it) {
                    // The delete request is sent only after the user confirms in LogOutTipsDialog,
                    // and its result comes back through clearUserResult in createObserver.
                    mViewModel.requestClearUser()
                }.show()
            }
        }

        fun toggleAgreement() {
            // Flips the loading flag, and a null value counts as false, so the first tap sets true
            // and the next sets false.
            mViewModel.loading.value = mViewModel.loading.value != true
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, bitmap: Bitmap?) {

    }

    override fun onPageFinished(view: WebView?, pageTitle: String?, url: String) {
        // Marks the page as loaded whenever any page finishes, and nothing here sets the flag back
        // to false.
        mViewModel.finished.value = true
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        e: WebResourceError?
    ) {

    }

    override fun onReceivedTitle(webView: WebView, title: String) {

    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {

    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        response: WebResourceResponse?
    ) {

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
