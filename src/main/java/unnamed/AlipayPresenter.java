/*
 * Runs a three-step Alipay sign-in. It fetches an auth string from the server, runs the Alipay
 * authorisation with it, then posts the returned codes to the server. Every failure along the way,
 * including a context that is not an Activity, ends at onAlipayLoginFailed. Success ends at
 * onAlipayLoginSuccess. Whether the last step binds or logs in is decided from UserManager only
 * when the authorisation comes back.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.garrilix.common.bean.qcjb.AlipayAuthBean;
import com.garrilix.common.event.AlipayAuthEvent;
import com.garrilix.common.network.NetworkClient;
import com.garrilix.common.utils.ali.AliAuthHelper;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;

/**
 * 支付宝登录 / 绑定：向服务端取授权串，拉起支付宝授权，再把授权结果交给服务端。
 * 已登录时绑定到当前用户，未登录时用支付宝账号登录并保存用户。
 */
public class AlipayPresenter {

    private final Context context;
    private final AlipayLoginView view;
    private final NetworkClient client = new NetworkClient();

    public AlipayPresenter(Context context, AlipayLoginView view) {
        this.context = context;
        this.view = view;
    }

    public void login() {
        // Authorisation has to start from an Activity, so any other context fails at once.
        if (!(context instanceof Activity)) {
            view.onAlipayLoginFailed("支付宝授权失败");
            return;
        }
        Activity activity = (Activity) context;
        client.call("alipay/authInfo", new LinkedHashMap<>(), AlipayAuthBean.Result.class, new NetworkClient.ApiCallback<AlipayAuthBean.Result>() {
            @Override
            public void onSuccess(AlipayAuthBean.Result data, int status, String msg) {
                // A null response passes an empty auth string on to the authorisation.
                AliAuthHelper.authorize(activity, data == null ? "" : data.getAuth_str(), event -> {
                    // The handlers are Kotlin functions, so each has to return Unit.INSTANCE.
                    submit(event);
                    return Unit.INSTANCE;
                }, () -> {
                    view.onAlipayLoginFailed("支付宝授权失败");
                    return Unit.INSTANCE;
                });
            }

            @Override
            public void onError(boolean serverError, int errCode, String errMsg) {
                view.onAlipayLoginFailed(errMsg);
            }
        });
    }

    private void submit(AlipayAuthEvent event) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("auth_code", event.getAuthCode());
        params.put("alipay_open_id", event.getOpenId());
        params.put("alipay_user_id", event.getUserId());
        // Checked at submission time, so a login that finishes meanwhile makes this a bind.
        boolean bind = UserManager.getInstance().isLogin();
        client.call(bind ? "alipay/bind" : "alipay/login", params, Map.class, new NetworkClient.ApiCallback<Map<String, Object>>() {
            @Override
            public void onSuccess(Map<String, Object> data, int status, String msg) {
                // Only a fresh login saves the returned uid and token; String.valueOf turns a
                // missing key into the text "null".
                if (!bind && data != null) {
                    UserManager.getInstance().saveUser(String.valueOf(data.get("uid")), String.valueOf(data.get("token")));
                }
                // Stored for both binding and login.
                UserManager.getInstance().setAlipayUserId(event.getUserId());
                view.onAlipayLoginSuccess();
            }

            @Override
            public void onError(boolean serverError, int errCode, String errMsg) {
                view.onAlipayLoginFailed(errMsg);
            }
        });
    }
}
