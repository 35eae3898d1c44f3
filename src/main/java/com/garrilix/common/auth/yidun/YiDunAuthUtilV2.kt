/*
 * Drives the QuickLogin one-tap login SDK through a singleton whose results go to a settable
 * callback field instead of a per-call lambda. init configures the SDK, installs a UI config and
 * starts prefetching the number, and login then requests a token. Each outcome that reports back
 * does so through callback, with ("", "") meaning failure.
 */
package com.garrilix.common.auth.yidun

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import com.garrilix.common.QuickLoginConfig
import com.netease.nis.quicklogin.QuickLogin
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener
import unnamed.LogUtil
import unnamed.UnifyUiConfigHelper

class YiDunAuthUtilV2 private constructor() {
    private val tag = this::class.java.simpleName

    companion object {
        private var ins: YiDunAuthUtilV2? = null
            get() {
                if (field == null) {
                    field = YiDunAuthUtilV2()
                }
                return field
            }

        val instance: YiDunAuthUtilV2
            @Synchronized get () = ins!!
    }

    private var quickLogin: QuickLogin? = null
    /**
     * This defaults to a no-op, so results produced before the caller assigns it are dropped.
     */
    var callback: (String, String) -> Unit = { _, _ -> }// token，accessCode

    /**
     * 是否预取号
     */
    private var mobilePrefetched = false

    fun init(activity: Activity) {
        quickLogin = QuickLogin.getInstance()
        quickLogin?.init(activity, QuickLoginConfig.APP_ID)
        // Both arguments from the UI listener are ignored; the listener closes the screen and
        // reports ("", "").
        quickLogin?.setUnifyUiConfig(UnifyUiConfigHelper.getUnifyUiConfig(activity) { _, _ ->
            quickLogin?.quitActivity()
            callback.invoke("", "")
        })

        //预取号 preGetMobile
        quickLogin?.prefetchMobileNumber(object : QuickLoginPreMobileListener {
            override fun onGetMobileNumberSuccess(YDToken: String, mobileNumber: String) {
                LogUtil.log(tag, "预取号成功")
                Log.d("一键登录预取号成功", mobileNumber)
                // This is the only place that sets the flag, and this class never clears it.
                mobilePrefetched = true
            }

            override fun onGetMobileNumberError(YDToken: String, msg: String) {
                LogUtil.log(tag, "预取号失败")
                Log.d("一键登录预取号失败", msg)
            }
        })
    }

    fun login() {
        // If init never ran or the prefetch has not succeeded, this branch fails at once with ("",
        // ""), and quitActivity is skipped when quickLogin is still null.
        if (mobilePrefetched) {
            quickLogin?.onePass(object : QuickLoginTokenListener {
                override fun onGetTokenSuccess(YDToken: String, accessCode: String) {
                    LogUtil.log(tag, "onGetTokenSuccess")
                    quickLogin?.quitActivity()
                    Log.d("一键登录成功", "")
                    // Both values must be non-empty, so a token with an empty access code is
                    // reported as ("", "").
                    if (!TextUtils.isEmpty(YDToken) && !TextUtils.isEmpty(accessCode)) {
                        callback.invoke(YDToken, accessCode)
                    } else {
                        callback.invoke("", "")
                    }
                }

                override fun onGetTokenError(YDToken: String, msg: String) {
                    LogUtil.log(tag, "onGetTokenError msg==" + msg)
                    Log.d("一键登录失败", msg)
                    quickLogin?.quitActivity()
                    callback.invoke("", "")
                }

                // A cancel leaves callback uninvoked.
                override fun onCancelGetToken() {
                    Log.d("一键登录取消", "")
                }
            })
        } else {
            quickLogin?.quitActivity()
            callback.invoke("", "")
        }
    }
}
