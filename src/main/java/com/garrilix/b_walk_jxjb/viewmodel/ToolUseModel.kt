/*
 * Drives the tool-side me page and Alipay binding by calling the network layer and pushing each
 * answer into its own LiveData for the page to observe. verifyUser goes on to
 * requestMePageConfigTool only on success, so the page config loads after verification passes. The
 * Alipay flow has two steps: requestAliAuth supplies the auth string, then bindAlipayAccount sends
 * the user id, open id and auth code, and authSuccess reports the outcome.
 */
package com.garrilix.b_walk_jxjb.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.ToolMeFragmentResult
import com.garrilix.common.bean.UpdateInfoBean
import com.garrilix.common.bean.qcjb.AlipayAuthBean
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.ApiRequest
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ApiRequestModel
import unnamed.ApiRequestModel.ApiCallback
import unnamed.ResultCallback

class ToolUseModel : BaseViewModel() {
    val meConfig = MutableLiveData<ToolMeFragmentResult>()
    val updateInfo = MutableLiveData<UpdateInfoBean>()
    val toolState = MutableLiveData<Boolean>()
    val authResult = MutableLiveData<AlipayAuthBean.Result>()
    val authSuccess = MutableLiveData<Boolean>()
    val bindState = MutableLiveData<Boolean>()
    fun verifyUser() {
        ApiRequestModel().verify(
            object : ApiCallback<Any?>() {

                override fun onSuccess(result: Any?, code: Int, msg: String) {
                    requestMePageConfigTool()
                }

                override fun onError(isNetworkError: Boolean, code: Int, errMsg: String) {
                    // A verification failure only shows the server message, and no config is
                    // requested.
                    ToastHelper.showToast(errMsg, true)
                }

            }
        )
    }

    fun requestMePageConfigTool() {
        ApiRequestModel().getMePageConfig(ResultCallback {
            if (it != null) {
                // Null results are dropped, so the last config stays; assigning value needs this
                // callback to run on the main thread.
                meConfig.value = it
            }
        })
    }
    /**
     * 更新
     * */
    fun requestNewVersion(version: String) {
        // 更新App
        ApiRequestModel().checkVersion(version, true, ResultCallback { updateInfoBean ->
            updateInfoBean.let { updateInfo.value = it }
        })
    }

    /**
     * 支付宝授权串：页面收到 authResult 后拉起支付宝授权
     * */
    fun requestAliAuth() {
        ApiRequest.from(this).alipayAuthInfo(ResultCallback({ authResult.value = it }, { ToastHelper.showToast(it) }))
    }

    /**
     * 绑定支付宝账号
     * */
    fun bindAlipayAccount(user_id: String, alipay_open_id: String, auth_code: String) {
        ApiRequest.from(this).bindAlipayAccount(user_id, alipay_open_id, auth_code,
            object : ApiCallback<BaseRequestModel>() {
                override fun onSuccess(model: BaseRequestModel?, code: Int, msg: String?) {
                    // Only code 200 counts as bound; any other code, like an error below, sets
                    // false, so observers also hear back on failure.
                    if (code == 200) {
                        authSuccess.value = true
                    } else {
                        authSuccess.value = false
                    }
                }

                override fun onError(isNetworkError: Boolean, code: Int, msg: String?) {
                    authSuccess.value = false
                }

            })
    }

}
