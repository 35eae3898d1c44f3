/*
 * Wraps the QuickLogin one-tap login SDK as a lazily created singleton. initWithCallback sets up
 * the SDK, installs a UI config and starts number prefetching. onePassLogin then asks for a token,
 * but only after a prefetch has succeeded. The caller gets a token and access code pair, and two
 * empty strings mean there is no usable login.
 */
package com.garrilix.common.auth.yidun

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import com.garrilix.common.QuickLoginConfig
import com.netease.nis.quicklogin.QuickLogin
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener
import unnamed.LogHelper
import unnamed.UnifyUiConfigHelper

class YiDunAuthUtil private constructor() {
    private val tag = this::class.java.simpleName

    companion object {
        private var ins: YiDunAuthUtil? = null
            get() {
                if (field == null) {
                    field = YiDunAuthUtil()
                }
                return field
            }

        val instance: YiDunAuthUtil
            @Synchronized get () = ins!!
    }

    private var quickLogin: QuickLogin? = null

    /**
     * 是否预取号
     */
    private var mobilePrefetched = false

    /**
     * 易盾初始化，预拉
     * @param activity Activity
     * @param callback 点击取消时回调
     */
    fun initWithCallback(activity: Activity, callback: () -> Unit) {
        quickLogin = QuickLogin.getInstance()
        quickLogin?.init(activity, QuickLoginConfig.APP_ID)
        // The listener passed with the UI config ignores both of its arguments, closes the login
        // screen and then calls the caller's callback.
        quickLogin?.setUnifyUiConfig(UnifyUiConfigHelper.getUnifyUiConfig(activity) { _, _ ->
            quickLogin?.quitActivity()
            callback.invoke()
        })

        //预取号 preGetMobile
        quickLogin?.prefetchMobileNumber(object : QuickLoginPreMobileListener {
            override fun onGetMobileNumberSuccess(YDToken: String, mobileNumber: String) {
                LogHelper.log(tag, "预取号成功")
                Log.d("一键登录预取号成功", mobileNumber)
                // Only this path sets the flag, and nothing here resets it, so a failed prefetch
                // keeps onePassLogin on its failure branch.
                mobilePrefetched = true

            }

            override fun onGetMobileNumberError(YDToken: String, msg: String) {
                LogHelper.log(tag, "预取号失败")
                Log.d("一键登录预取号失败", msg)
            }
        })
    }

    /**
     * 一键登录
     */
    fun onePassLogin(callback : (String, String) -> Unit) {
        // Before initWithCallback the flag is false and quickLogin is null, so the safe call skips
        // quitActivity and the caller gets ("", "").
        if (mobilePrefetched) {
            quickLogin?.onePass(object : QuickLoginTokenListener {
                override fun onGetTokenSuccess(YDToken: String, accessCode: String) {
                    LogHelper.log(tag, "onGetTokenSuccess")
                    quickLogin?.quitActivity()
                    Log.d("一键登录成功", "")
                    // For example, token "t" with an empty access code fails this check, so the
                    // caller receives ("", "") instead of a partial pair.
                    if (!TextUtils.isEmpty(YDToken) && !TextUtils.isEmpty(accessCode)) {
                        callback.invoke(YDToken, accessCode)
                    } else {
                        callback.invoke("", "")
                    }
                }

                override fun onGetTokenError(YDToken: String, msg: String) {
                    LogHelper.log(tag, "onGetTokenError msg==" + msg)
                    Log.d("一键登录失败", msg)
                    quickLogin?.quitActivity()
                    callback.invoke("", "")
                }

                // A cancel does not invoke the callback, so the caller gets no result for this
                // attempt.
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
