/*
 * Posts a one-key phone token to yidun/check and forwards the outcome to a raw ResultCallback.
 */
package unnamed;

import com.garrilix.common.bean.qcjb.YIDunAuthBean;
import com.garrilix.common.network.NetworkClient;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 易盾一键验证手机号：把 token 交服务端核对。通过时以请求类型 211（认证，与 UserAuthRequester 相同）回调成功。
 */
public class YiDunCheckRequest {

    /**
     * Package-private, so UserWalletPresenter can compare a success code against it.
     */
    static final int TYPE_AUTH = 211;

    private final NetworkClient client = new NetworkClient();
    private final ResultCallback callback;

    public YiDunCheckRequest(ResultCallback callback) {
        this.callback = callback;
    }

    @SuppressWarnings("unchecked")
    public void check(String userId, String token, String sessionId) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("uid", userId);
        params.put("token", token);
        params.put("session_id", sessionId);
        client.call("yidun/check", params, YIDunAuthBean.class, new NetworkClient.ApiCallback<Object>() {
            @Override
            public void onSuccess(Object data, int status, String msg) {
                // Success always reports 211, never the server's status; the data object is passed
                // on as received.
                callback.onSuccess(data, TYPE_AUTH);
            }

            @Override
            public void onError(boolean serverError, int errCode, String errMsg) {
                // The serverError flag is dropped; the message and code are passed on in that
                // order.
                callback.onFailure(errMsg, errCode);
            }
        });
    }
}
