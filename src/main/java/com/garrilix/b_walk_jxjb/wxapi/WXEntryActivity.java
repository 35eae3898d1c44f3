/*
 * Handles the WeChat SDK callbacks delivered to this activity. onCreate and onNewIntent pass the
 * intent to the SDK, which calls back onReq or onResp. The activity finishes after either
 * callback, and also when the SDK does not handle the intent. Only a successful SendAuth response
 * posts a BindWXEvent to the default EventBus.
 */
package com.garrilix.b_walk_jxjb.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.garrilix.common.bean.walk.BindWXEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信回调页：微信授权完成后由微信打开。授权成功时发出 BindWXEvent（授权码 + 发起授权的位置），
 * 登录页与各绑定页按位置取用；取消或失败时不发。随后关闭。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /** sendWxAuth 发出的 state 前缀，后面跟发起授权的位置 */
    static final String STATE_PREFIX = "wechat_sdk_bind_";

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // If the intent is not an SDK callback, nothing is called back, so the activity closes at
        // once.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls return this callback, not the
        // first one.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests coming from WeChat are not handled; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Other response types and every error code, such as a cancel or a denial, post nothing.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            SendAuth.Resp auth = (SendAuth.Resp) resp;
            // A null state becomes empty, so the event then carries an empty position.
            String state = auth.state == null ? "" : auth.state;
            // A state like "wechat_sdk_bind_mine" gives "mine"; a state without the prefix is
            // passed on whole.
            String position = state.startsWith(STATE_PREFIX) ? state.substring(STATE_PREFIX.length()) : state;
            EventBus.getDefault().post(new BindWXEvent(auth.code, position));
        }
        finish();
    }
}
