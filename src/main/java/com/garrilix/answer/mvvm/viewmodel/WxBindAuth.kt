/*
 * Sends a WeChat authorization request with the snsapi_userinfo scope. The state string ends in
 * the position, so position 3 gives wechat_sdk_bind_3.
 */
package com.garrilix.answer.mvvm.viewmodel

import android.content.Context
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/** 拉起微信授权绑定；授权码经 BindWXEvent（state 里的 position）回到发起授权的页面 */
internal fun sendWxBindAuth(context: Context, position: Int) {
    val api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false)
    val req = SendAuth.Req()
    req.scope = "snsapi_userinfo"
    req.state = "wechat_sdk_bind_$position"
    api.sendReq(req)
}
