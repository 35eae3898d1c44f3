/*
 * Sends a WeChat account to wx/bind and relays the result to a BindCallback, acting as its own
 * network callback. On success, when no user is logged in and the response is a map with a uid,
 * that uid and token are saved before the callback runs.
 */
package unnamed;

import com.garrilix.common.bean.tx.WechatBean;
import com.garrilix.common.network.NetworkClient;

import java.util.Map;

/**
 * 把微信授权得到的账号（openid、昵称、头像）绑定到用户（接口 wx/bind），结果交给 BindCallback。
 * 用户由其 id 或登录 token 指明；未登录时服务端按微信账号登录（新账号即注册），返回的用户保存为当前用户。
 */
public class BindRequester implements NetworkClient.ApiCallback<Object> {

    private final BindCallback callback;
    private final NetworkClient client = new NetworkClient();

    public BindRequester(BindCallback callback) {
        this.callback = callback;
    }

    public void bind(String userIdOrToken, WechatBean wechat) {
        // A null WechatBean sends null for openid, nickname and headimgurl.
        client.call("wx/bind", NetworkClient.params(
                "uid", userIdOrToken,
                "openid", wechat == null ? null : wechat.getOpenid(),
                "nickname", wechat == null ? null : wechat.getNickname(),
                "headimgurl", wechat == null ? null : wechat.getHeadimgurl()), Object.class, this);
    }

    @Override
    public void onSuccess(Object data, int status, String msg) {
        // A logged-in user is never replaced; a response without uid saves nothing.
        if (!UserManager.getInstance().isLogin() && data instanceof Map && ((Map<?, ?>) data).get("uid") != null) {
            Map<?, ?> user = (Map<?, ?>) data;
            UserManager.getInstance().saveUser(String.valueOf(user.get("uid")), String.valueOf(user.get("token")));
        }
        // With a null callback the outcome is discarded.
        if (callback != null) {
            callback.onSuccess(status, msg);
        }
    }

    @Override
    public void onError(boolean serverError, int errCode, String errMsg) {
        // The serverError flag is dropped; only the code and message reach onFail.
        if (callback != null) {
            callback.onFail(errCode, errMsg);
        }
    }
}
