/*
 * Builds the one-key login page config; its close callback is dropped once the activity is
 * finishing.
 */
package unnamed

import android.app.Activity
import com.netease.nis.quicklogin.helper.UnifyUiConfig

/** 易盾一键登录页的界面配置：关闭登录页时回调 onClose(页面, 原因)。 */
object UnifyUiConfigHelper {

    @JvmStatic
    fun getUnifyUiConfig(activity: Activity, onClose: (Int, Int) -> Unit): UnifyUiConfig =
        UnifyUiConfig { viewType, code -> if (!activity.isFinishing) onClose(viewType, code) }
}
