/*
 * Binds a WeChat account to the signed-in user. sendWxAuth starts a snsapi_userinfo authorization
 * and marks it as pending in AppConfig. requestAccessToken exchanges a code for an openid and
 * access token, and fetchUserInfo then loads the profile as a WechatBean. bindAccount sends that
 * bean with the user's token; on code 200 it reports success and copies the avatar and nickname
 * into UserManager. The SDK handle is created lazily, each HTTP step builds its own client, and
 * HTTP results move to the main thread before they touch the BindView.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.garrilix.common.app.AppConfig;
import com.garrilix.common.bean.tx.WechatBean;
import com.garrilix.common.network.ApiConfig;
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

public class WechatBindPresenter {
    /**
     * Must be an Activity whenever isActivityInvalid runs, because it is cast there without a
     * check.
     */
    private Context context;
    private String logTag = "BindWxPresenter";
    private BindView callback;
    public int bindType;
    /**
     * Created on first use by sendWxAuth or isWxInstalled; null until then.
     */
    private IWXAPI wxApi;

    public WechatBindPresenter(Context context, BindView callback) {
        this.context = context;
        this.callback = callback;
    }

    private void initWxApi() {
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    private boolean isActivityInvalid() {
        // A null context counts as invalid, and so does a finishing or destroyed activity; callers
        // then skip their UI work.
        return context == null || ((Activity) context).isFinishing() || ((Activity) context).isDestroyed();
    }

    private void bindAccount(final WechatBean wechatBean) {
        // Builds a BindRequester whose callback handles the reply, then binds using the current
        // UserManager token and the whole profile bean.
        new BindRequester(new BindCallback() {
            @Override
            public void onFail(int code, String errorMsg) {
                if (callback != null) {
                    callback.showError("绑定失败，请稍后再试！");
                }
            }

            @Override
            public void onResult(int errorCode, String msg) {
                // Only code 200 counts as success; any other code, and onFail too, shows the same
                // generic error.
                if (errorCode == 200) {
                    // Returns before the toast, the success callback and the UserManager updates
                    // if the activity is gone.
                    if (isActivityInvalid()) return;
                    ToastUtils.showLong("绑定成功！");
                    if (callback != null) callback.onBindSuccess(wechatBean);
                    if (wechatBean != null) {
                        // An empty avatar URL or nickname leaves the value already in UserManager
                        // as it is, instead of clearing it.
                        if (!TextUtils.isEmpty(wechatBean.getHeadimgurl())) {
                            UserManager.getInstance().setHeadImage(wechatBean.getHeadimgurl());
                        }
                        if (!TextUtils.isEmpty(wechatBean.getNickname())) {
                            UserManager.getInstance().setNickname(wechatBean.getNickname());
                        }
                    }
                } else {
                    if (callback != null) callback.showError("绑定失败，请稍后再试！");
                }
            }
        }).bind(UserManager.getInstance().getToken(), wechatBean);
    }


    private OkHttpClient createHttpClient() {
        // An interceptor adds JSON content-type and accept headers, identity encoding and
        // keep-alive to every request sent through this client before it proceeds.
        return new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                return chain.proceed(chain.request()
                        .newBuilder()
                        .addHeader("Content-Type", "application/json;charset=UTF-8")
                        .addHeader("Accept-Encoding", "identity")
                        .addHeader("Connection", "keep-alive")
                        .addHeader("Accept", "application/json")
                        .build());
            }
        }).build();
    }

    public void sendWxAuth(String bindId) {
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state carries the bind id; for example, bindId 42 gives wechat_sdk_bind_42.
        req.state = "wechat_sdk_bind_" + bindId;
        if (wxApi == null) {
            initWxApi();
        }
        wxApi.sendReq(req);
        // Set after sendReq, marking in AppConfig that an authorization reply is expected.
        AppConfig.instance.setWxAuthPending(true);
    }

    public boolean isWxInstalled() {
        if (wxApi == null) {
            initWxApi();
        }
        return wxApi.isWXAppInstalled() && wxApi.isWXAppInstalled();
    }

    //通过code获取access_token
    public void requestAccessToken(String code) {
        OkHttpClient client = createHttpClient();

        String url = "https://api.weixin.qq.com/sns/oauth2/access_token";
        url = ApiConfig.wechatUrl(url);
        final String appid = "YOUR_WECHAT_APP_ID";
        final String secret = "YOUR_WECHAT_APP_SECRET";
        String grant_type = "authorization_code";
        // The query is added after ApiConfig.wechatUrl has processed the base URL, so that call
        // never sees the parameters.
        String getCodeUrl = "?appid=" + appid + "&secret=" + secret + "&code=" + code + "&grant_type=" + grant_type;
        String requestUrl = url + getCodeUrl;
        Request request = new Request.Builder()
                .url(requestUrl)
                .get().build();
        // enqueue calls back on an OkHttp worker thread, so both paths post to the main thread
        // before touching the view.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                Log.d(logTag, "网络连接失败，请重试...");
                ThreadUtils.runOnMainThread(new BaseRunnable() {
                    @Override
                    public void run() {
                        if (callback != null) callback.showError("获取微信授权access_token失败！");
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // The body is read here on the worker thread, because string() does blocking I/O
                // and the body can be consumed only once.
                byte[] bytes = response.body().string().getBytes("UTF-8");
                final String responseStr = new String(bytes, "UTF-8");
                ThreadUtils.runOnMainThread(new BaseRunnable() {
                    @Override
                    public void run() {
                        // the response carries the access token, so its body is not logged
                        Log.d(logTag, "responseStr getWeiXinInfo received");
                        try {
                            JSONObject ss = new JSONObject(responseStr);
                            // getString throws JSONException when openid or access_token is
                            // missing, as in an error reply; the catch then shows the token error.
                            String openid = ss.getString("openid");
                            String access_token = ss.getString("access_token");
                            fetchUserInfo(openid, access_token);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (callback != null) callback.showError("获取微信授权access_token失败！");
                        }
                    }
                });

            }
        });
    }


    //通过access_token获取用户个人信息
    private void fetchUserInfo(String openid, String access_token) {
        OkHttpClient client = createHttpClient();
        String url = "https://api.weixin.qq.com/sns/userinfo";
        url = ApiConfig.wechatUrl(url);
        String lang = "zh_CN";
        // The openid and access token from the previous step identify the user; lang fixes the
        // profile language to zh_CN.
        String getUserInfoUrl = "?lang=" + lang + "&access_token=" + access_token + "&openid=" + openid;
        String userInfoUrl = url + getUserInfoUrl;
        Request request = new Request.Builder()
                .url(userInfoUrl)
                .get().build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                ThreadUtils.runOnMainThread(new BaseRunnable() {
                    @Override
                    public void run() {
                        // Unlike the failure path in requestAccessToken, this one checks the
                        // activity first and also shows a network toast.
                        if (isActivityInvalid()) return;
                        if (callback != null) callback.showError("获取微信用户信息失败！");
                        ToastUtils.showShort("网络连接失败，请重试...");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                byte[] bytes = response.body().string().getBytes("UTF-8");
                final String responseStr = new String(bytes, "UTF-8");
                ThreadUtils.runOnMainThread(new BaseRunnable() {
                    @Override
                    public void run() {
                        Log.d(logTag, "responseStr getThirdPartBindInfo =" + responseStr);
                        // Gson maps the JSON fields onto WechatBean. An empty body yields null,
                        // which ends the flow without any report; any other bean goes on to
                        // bindAccount.
                        WechatBean wechatBean = new Gson().fromJson(responseStr, WechatBean.class);
                        if (wechatBean == null) {
                            return;
                        }
                        bindAccount(wechatBean);
                    }
                });

            }
        });
    }


}
