package unnamed;

import com.garrilix.common.bean.tx.WechatBean;
import com.garrilix.common.network.NetworkClient;

/** 把微信授权得到的账号（openid、昵称、头像）绑定到用户（接口 wx/bind），结果交给 BindCallback。 */
public class BindRequester implements NetworkClient.ApiCallback<Object> {

    private final BindCallback callback;
    private final NetworkClient client = new NetworkClient();

    public BindRequester(BindCallback callback) {
        this.callback = callback;
    }

    public void bind(String userId, WechatBean wechat) {
        client.call("wx/bind", NetworkClient.params(
                "uid", userId,
                "openid", wechat == null ? null : wechat.getOpenid(),
                "nickname", wechat == null ? null : wechat.getNickname(),
                "headimgurl", wechat == null ? null : wechat.getHeadimgurl()), Object.class, this);
    }

    @Override
    public void onSuccess(Object data, int status, String msg) {
        if (callback != null) {
            callback.onSuccess(status, msg);
        }
    }

    @Override
    public void onError(boolean serverError, int errCode, String errMsg) {
        if (callback != null) {
            callback.onFail(errCode, errMsg);
        }
    }
}
