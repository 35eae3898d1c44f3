package unnamed;

import com.garrilix.common.bean.tx.WechatBean;
import com.garrilix.common.network.NetworkClient;

import java.util.Map;

/**
 * 把微信授权拿到的账号交给服务端：已登录时绑定到该用户，未登录时服务端按微信账号登录（新账号即注册），
 * 返回的用户保存为当前用户。
 */
public class BindRequester {

    private final BindCallback callback;
    private final NetworkClient client = new NetworkClient();

    public BindRequester(BindCallback callback) {
        this.callback = callback;
    }

    public void bind(String userId, WechatBean bean) {
        if (bean == null) {
            callback.onFail(NetworkClient.ERR_PARSE, "微信授权失败");
            return;
        }
        client.call("wx/bind", NetworkClient.params("uid", userId, "openid", bean.getOpenid(), "nickname", bean.getNickname(),
                "headimgurl", bean.getHeadimgurl(), "unionid", bean.getUnionid()), Map.class, new NetworkClient.ApiCallback<Map<String, Object>>() {
            @Override
            public void onSuccess(Map<String, Object> data, int status, String msg) {
                if (!UserManager.getInstance().isLogin() && data != null && data.get("uid") != null) {
                    UserManager.getInstance().saveUser(String.valueOf(data.get("uid")), String.valueOf(data.get("token")));
                }
                UserManager.getInstance().setWxOpenId(bean.getOpenid());
                callback.onSuccess(status, msg);
            }

            @Override
            public void onError(boolean serverError, int errCode, String errMsg) {
                callback.onFail(errCode, errMsg);
            }
        });
    }
}
