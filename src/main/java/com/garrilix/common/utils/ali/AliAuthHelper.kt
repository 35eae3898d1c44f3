/*
 * Runs the Alipay authorization and parses its reply into an event or a failure.
 */
package com.garrilix.common.utils.ali

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.alipay.sdk.app.AuthTask
import com.garrilix.common.event.AlipayAuthEvent

/**
 * 支付宝授权：用服务端给的授权串拉起支付宝，成功时交回 auth_code、支付宝用户 id 与 open id。
 * 授权在后台线程进行，结果回到主线程。
 */
object AliAuthHelper {

    @JvmStatic
    fun authorize(activity: Activity, authInfo: String, onSuccess: (AlipayAuthEvent) -> Unit, onFail: () -> Unit) {
        Thread {
            val answer = AuthTask(activity).authV2(authInfo, true)
            // The result string is split on '&' into key=value pairs. Pairs without '=' or with an
            // empty key are dropped, and only the first '=' separates, so "a=b=c" gives a to
            // "b=c".
            val fields = (answer["result"] ?: "").split("&").mapNotNull {
                val i = it.indexOf('=')
                if (i > 0) it.substring(0, i) to it.substring(i + 1) else null
            }.toMap()
            val authCode = fields["auth_code"] ?: ""
            // If any one check fails, including an empty auth_code, the call goes to onFail.
            val ok = answer["resultStatus"] == "9000" && fields["result_code"] == "200" && authCode.isNotEmpty()
            Handler(Looper.getMainLooper()).post {
                // If the activity is finishing, neither callback runs.
                if (activity.isFinishing) return@post
                if (ok) onSuccess(AlipayAuthEvent(authCode, fields["user_id"], fields["alipay_open_id"])) else onFail()
            }
        }.start()
    }
}
