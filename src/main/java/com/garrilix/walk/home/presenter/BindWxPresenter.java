/*
 * Links a WeChat account to the signed-in user through the WeChat OAuth flow. sendWxAuth opens
 * WeChat for authorization and marks auth as pending in AppConfig. Once a code comes back,
 * requestAccessToken exchanges it for an openid and token, fetchUserInfo loads the profile, and
 * bindAccount sends it to the backend through BindRequester. Each HTTP step runs on OkHttp and
 * moves back to the main thread through ThreadUtils.runOnMain before it touches the view or shows
 * toasts.
 */
package com.garrilix.walk.home.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.garrilix.common.app.AppConfig;
import com.garrilix.common.network.ApiConfig;
import com.garrilix.common.bean.tx.WechatBean;
import com.garrilix.common.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.SpUtils;
import unnamed.BindCallback;
import unnamed.BindRequester;
import unnamed.ThreadUtils;
import unnamed.BaseRunnable;
import unnamed.BindView;
import unnamed.UserManager;

/**
 *  微信登录和绑定相关逻辑
 *
 */
public class BindWxPresenter {

    private Context context;
    private BindView view;
    private String tag = "BindWxPresenter";
    /**
     * Created lazily by registerWx on the first sendWxAuth call and reused after that.
     */
    private IWXAPI wxApi;

    public BindWxPresenter(Context context, BindView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Second HTTP step: using the openid and token from requestAccessToken, it GETs the profile
     * and, if Gson yields a bean, hands it to bindAccount on the main thread.
     */
    private void fetchUserInfo(String openid, String access_token) {
        OkHttpClient okHttpClient = createClient();
        String params = "?lang=zh_CN&access_token=" + access_token + "&openid="+openid;
        String url = "https://api.weixin.qq.com/sns/userinfo"+params;
        url = ApiConfig.wechatUrl(url);
        Request request = new Request.Builder().url(url).get().build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ThreadUtils.runOnMain(new BaseRunnable() {
                    @Override
                    public void run() {
                        // Skips the toast if the Activity is finishing or gone, since the callback
                        // can arrive after the screen has closed.
                        if (isActivityGone()) {
                            return;
                        }
                        ToastUtils.showShort("网络连接失败，请重试...");
                    }
                });
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the OkHttp worker thread; only the resulting string is
                // passed to the main thread.
                String responseStr = new String(response.body().string().getBytes("UTF-8"),"UTF-8");
                ThreadUtils.runOnMain(new BaseRunnable() {
                    @Override
                    public void run() {
                        Log.d(tag, "responseStr getThirdPartBindInfo =" +responseStr);
                        final WechatBean weiXinBean = new Gson().fromJson(responseStr, WechatBean.class);
                        // Gson returns null for an empty body, and in that case nothing is bound
                        // or shown.
                        if (weiXinBean == null) {
                            return;
                        }
                        bindAccount(weiXinBean);
                    }
                });
            }
        });
    }

    private void registerWx() {
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", false);
        wxApi.registerApp("YOUR_WX_APP_ID");
    }

    /**
     * True when there is no context or the Activity is finishing or destroyed; the cast throws
     * ClassCastException if the context is not an Activity.
     */
    private boolean isActivityGone() {
        return context == null || ((Activity)context).isFinishing()
                || ((Activity)context).isDestroyed();
    }

    /**
     * Final step: sends the current user id and the WeChat profile to BindRequester. A result code
     * of 200 counts as bound; any other code, or a failure, shows the same bind-failed error on
     * the view.
     */
    private void bindAccount(final WechatBean w) {
        BindRequester binder = new BindRequester(new BindCallback() {
            @Override
            public void onFail(int code, String msg) {
                if (view != null) {
                    view.showError("绑定失败，请稍后再试！");
                }
            }

            @Override
            public void onSuccess(int code, String msg) {
                // On a 200 code only, a non-empty avatar URL and a non-empty nickname are copied
                // into UserManager; empty fields leave the stored values unchanged.
                if (code == 200) {
                    if (isActivityGone()) {
                        return;
                    }
                    ToastUtils.showSuccess("绑定成功！");
                    if (view != null) {
                        view.onBindSuccess(w);
                    }
                    if (w != null) {
                        if (!TextUtils.isEmpty(w.getHeadimgurl())) {
                            UserManager.getInstance().setHeadImg(w.getHeadimgurl());
                        }
                        if (!TextUtils.isEmpty(w.getNickname())) {
                            UserManager.getInstance().setNickname(w.getNickname());
                        }
                    }
                } else {
                    if (view != null) {
                        view.showError("绑定失败，请稍后再试！");
                    }
                }
            }
        });
        binder.bind(UserManager.getInstance().getUserId(), w);
    }

    /**
     * Builds a new client for each request, with an interceptor that adds JSON content-type and
     * accept headers and asks for an uncompressed identity body.
     */
    private OkHttpClient createClient() {
        return new OkHttpClient.Builder().addInterceptor(
                new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request original = chain.request();
                        Request request = original.newBuilder()
                                .addHeader("Content-Type", "application/json;charset=UTF-8")
                                .addHeader("Accept-Encoding", "identity")
                                .addHeader("Connection", "keep-alive")
                                .addHeader("Accept", "application/json")
                                .build();
                        return chain.proceed(request);
                    }
                }
        ).build();
    }

    /**
     * First step of the flow: the state is the fixed prefix plus the user id, so user 42 gives
     * wechat_sdk_bind_42.
     */
    public void sendWxAuth(String userId) {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_bind_"+userId;
        if (wxApi == null) {
            registerWx();
        }
        wxApi.sendReq(req);
        AppConfig.instance.setWxAuthPending(true);
    }


    /**
     * Exchanges the authorization code from WeChat for an openid and access token, then starts
     * fetchUserInfo. A network failure shows a retry error on the view rather than a toast.
     */
    public void requestAccessToken(String code) {
        OkHttpClient okHttpClient = createClient();
        String params = "?appid="+"YOUR_WX_APP_ID"+"&secret="
                +"YOUR_WX_APP_SECRET"+"&code="
                +code+"&grant_type=authorization_code";
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token"+params;
        url = ApiConfig.wechatUrl(url);
        Request request = new Request.Builder().url(url).get().build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("TAG","网络连接失败，请重试...");
                ThreadUtils.runOnMain(new BaseRunnable() {
                    @Override
                    public void run() {
                        if (view != null) {
                            view.showError("网络连接失败，请重试...");
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = new String(response.body().string().getBytes("UTF-8"),"UTF-8");
                ThreadUtils.runOnMain(new BaseRunnable() {
                    @Override
                    public void run() {
                        Log.d(tag, "responseStr getWeiXinInfo received");

                        try {
                            // getString throws JSONException when openid or access_token is
                            // absent, for example in an error reply, which lands in the catch and
                            // shows the bind-failed error.
                            JSONObject jb = new JSONObject(responseStr);
                            String openid = jb.getString("openid");
                            String access_token = jb.getString("access_token");
                            // fetchUserInfo is asynchronous, so the openid is stored under
                            // KEY_WX_OPEN_ID below before the profile reply arrives.
                            fetchUserInfo(openid, access_token);
                            if (!TextUtils.isEmpty(openid)) {
                                SpUtils.instance.put("KEY_WX_OPEN_ID", openid);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (view != null) {
                                view.showError("绑定失败，请稍后再试！");
                            }
                        }
                    }
                });
            }
        });
    }
}
