/*
 * Verifies the device's phone number. YiDun one-pass login supplies a token, the token is checked
 * by the yidun/check endpoint, and the outcome reaches the caller's callbacks tagged with
 * requestCode.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.garrilix.common.auth.yidun.YiDunAuthUtil
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.NetworkClient

/** 手机号认证（提现前的本机号码验证）。 */
object AuthUtils {

    /**
     * 易盾一键登录取本机号码的 token，交服务端核验（yidun/check）。核验通过回 onSuccess 再回 onDismiss；
     * 取号失败或核验失败回 onError（核验失败时提示原因）；用户关掉一键登录页回 onDismiss。回调都带 requestCode。
     */
    @JvmStatic
    fun startAuth(
        activity: FragmentActivity?, requestCode: Int, onSuccess: (Int) -> Unit, onDismiss: (Int) -> Unit, onError: (Int) -> Unit
    ) {
        // A missing or finishing activity fails at once, before any YiDun setup.
        if (activity == null || activity.isFinishing) {
            onError(requestCode)
            return
        }
        // The dismiss callback is registered before onePassLogin starts, so closing the login page
        // reports onDismiss.
        YiDunAuthUtil.instance.initWithCallback(activity) { onDismiss(requestCode) }
        YiDunAuthUtil.instance.onePassLogin { token, accessCode ->
            if (token.isEmpty()) {
                onError(requestCode)
                return@onePassLogin
            }
            // A new NetworkClient is made for each check; the body is read as Any and ignored,
            // because only success or error matters.
            NetworkClient().call("yidun/check", NetworkClient.params("token", token, "access_code", accessCode), Any::class.java,
                object : NetworkClient.ApiCallback<Any> {
                    override fun onSuccess(data: Any?, status: Int, msg: String?) {
                        onSuccess(requestCode)
                        onDismiss(requestCode)
                    }

                    override fun onError(serverError: Boolean, errCode: Int, errMsg: String?) {
                        ToastHelper.showToast(errMsg)
                        onError(requestCode)
                    }
                })
        }
    }
}
