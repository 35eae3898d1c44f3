/*
 * Each endpoint method puts its parameters into a form body or query and passes them to call or
 * enqueue, together with the Type to parse data into. The request then runs asynchronously on the
 * shared client from HttpClientFactory. Every in-flight Call stays in calls until OkHttp reports
 * it finished, so cancel and cancelAll can reach it. handle turns the HTTP status and body into
 * one onSuccess or onError. deliverSuccess and deliverError post that call to the main thread
 * through one lazily created Handler.
 */
package com.garrilix.common.network;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.garrilix.common.bean.BaseRequestModel;
import com.garrilix.common.bean.GoldBean;
import com.garrilix.common.bean.TAAdBean;
import com.garrilix.common.bean.ccy.RedPackageBean;
import com.garrilix.common.bean.qcjb.SignupActivityBean;
import com.garrilix.common.bean.walk.AnswerKingAnswerBean;
import com.garrilix.common.bean.walk.BaiYuanListBean;
import com.garrilix.common.bean.walk.CircleLotteryPageData;
import com.garrilix.common.bean.walk.CircleLotteryResultData;
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo;
import com.garrilix.common.bean.walk.LuckyRedGoBean;
import com.garrilix.common.bean.walk.LuckyRedPageBean;
import com.garrilix.common.bean.walk.SignRewardBean;
import com.garrilix.common.bean.walk.WithdrawResult;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import unnamed.MusicListResponse;

/**
 * 网络请求客户端。每个接口 POST 表单到 {@link ApiConfig#getBaseUrl()} + 路径，
 * 服务端回 {"code":200,"msg":"","data":...}；data 按接口解析成对应的 bean，在主线程回调。
 * code 不是 200 或 HTTP 出错时 onError(true, code, msg)；网络不通或返回内容无法解析时 onError(false, ...)。
 */
public class NetworkClient {

    /**
     * This is the only envelope code that counts as success. Any other code, even another 2xx
     * value such as 201, reaches onError with serverError true.
     */
    public static final int CODE_SUCCESS = 200;
    /** 网络不通 */
    public static final int ERR_NETWORK = -1;
    /** 返回内容无法解析 */
    public static final int ERR_PARSE = -2;

    /**
     * 接口回调：成功带解析后的数据，失败带是否为服务端返回的错误、错误码与提示。
     */
    public interface ApiCallback<T> {
        /**
         * As delivered by this class, status is always CODE_SUCCESS. data is null when the
         * envelope has no data field or data is JSON null.
         */
        void onSuccess(T data, int status, String msg);

        /**
         * serverError is true for a non-2xx HTTP status, where errCode is that status, and for a
         * non-200 envelope code, where errCode is that code. Otherwise serverError is false and
         * errCode is ERR_NETWORK or ERR_PARSE.
         */
        void onError(boolean serverError, int errCode, String errMsg);
    }

    /**
     * 只发送、不关心结果的请求回调，两个方法都可以不实现。
     */
    public interface Callback {
        default void onResponse(String msg) {
        }

        default void onError(boolean serverError, int errCode, String errMsg) {
        }
    }

    private static final Gson GSON = new Gson();
    private static Handler mainHandler;

    /**
     * Every NetworkClient shares the one OkHttpClient and its cache. calls belongs to each
     * instance, though, so cancelAll only reaches requests sent through this instance.
     */
    private final OkHttpClient client = HttpClientFactory.get();
    /**
     * Guarded by this. Calls are kept in send order, and cancel relies on that order to pick the
     * newest one.
     */
    private final List<Call> calls = new ArrayList<>();

    public static Gson gson() {
        return GSON;
    }

    /**
     * Synchronized on the class, so OkHttp threads that deliver at the same moment create only one
     * Handler. The Handler is bound to the main Looper whichever thread calls first.
     */
    private static synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /** 表单参数：键、值交替给出，null 值发送为空串 */
    public static Map<String, String> params(String... keyValues) {
        Map<String, String> map = new LinkedHashMap<>();
        // A trailing key without a value is dropped: params("a","1","b") gives {a=1}.
        // LinkedHashMap keeps the given order as the form field order. A repeated key keeps its
        // first position but takes its last value.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1] == null ? "" : keyValues[i + 1]);
        }
        return map;
    }

    // ---------------------------------------------------------------- 接口

    /** 提现：支付方式、预支付标记、规则、金额、提现档位、类型 */
    public void withdraw(String pay_type, String prepay, String rule_id, String money, String withdraw_id, String type,
                         ApiCallback<? super WithdrawResult> callback) {
        call("walk/withdraw", params("pay_type", pay_type, "prepay", prepay, "rule_id", rule_id, "money", money,
                "withdraw_id", withdraw_id, "type", type), WithdrawResult.class, callback);
    }

    /** 首页可提现金额 */
    public void withdrawMoney(ApiCallback<? super HomeWithdrawMoneyInfo> callback) {
        call("walk/withdrawMoney", params(), HomeWithdrawMoneyInfo.class, callback);
    }

    /** 手机号 + 验证码（或一键登录 token）认证 */
    public void authenticate(String phone, String code, String token, ApiCallback<Object> callback) {
        // With Object.class, Gson maps data to its generic types: a JSON object becomes a Map, an
        // array a List, and a number a Double.
        call("user/auth", params("phone", phone, "code", code, "token", token), Object.class, callback);
    }

    /** 发送短信验证码 */
    public void sendCode(String phone, String type, ApiCallback<Object> callback) {
        call("user/sendCode", params("phone", phone, "type", type), Object.class, callback);
    }

    /** 绑定手机号 */
    public void bindAccount(String phone, String code, String token, ApiCallback<Object> callback) {
        call("user/bindPhone", params("phone", phone, "code", code, "token", token), Object.class, callback);
    }

    /** 签到 / 运动时长领奖 */
    public void sign(String uid, String type, ApiCallback<? super SignRewardBean> callback) {
        call("walk/sign", params("uid", uid, "type", type), SignRewardBean.class, callback);
    }

    /** 活动报名 */
    public void signup(ApiCallback<? super SignupActivityBean.Result> callback) {
        call("activity/signup", params(), SignupActivityBean.Result.class, callback);
    }

    /** 首页头部任务，data 原样（Map/List）交回 */
    public void tasks(String uid, ApiCallback<Object> callback) {
        call("walk/headerTasks", params("uid", uid), Object.class, callback);
    }

    /** 领取任务奖励 */
    public void taskReward(String ruleId, ApiCallback<Object> callback) {
        call("walk/taskReward", params("rule_id", ruleId), Object.class, callback);
    }

    /** 随机提现 */
    public void randomTx(ApiCallback<Object> callback) {
        call("walk/randomTx", params(), Object.class, callback);
    }

    /** 百元活动 */
    public void baiYuan(String uid, ApiCallback<? super BaiYuanListBean> callback) {
        call("walk/baiYuan", params("uid", uid), BaiYuanListBean.class, callback);
    }

    /** 解锁成语关卡 */
    public void unlock(String userId, String puzzleId, ApiCallback<Object> callback) {
        call("answer/unlock", params("uid", userId, "puzzle_id", puzzleId), Object.class, callback);
    }

    /** 加金币（看视频翻倍时带第二份金币） */
    public void addGold(String userId, String coin, String secondCoin, ApiCallback<? super GoldBean> callback) {
        call("gold/add", params("uid", userId, "coin", coin, "second_coin", secondCoin), GoldBean.class, callback);
    }

    /** 音乐列表 */
    public void fetch(ApiCallback<? super MusicListResponse> callback) {
        call("music/list", params(), MusicListResponse.class, callback);
    }

    /** 按类型上报 */
    public void requestType(String type, ApiCallback<? super BaseRequestModel> callback) {
        call("user/type", params("type", type), BaseRequestModel.class, callback);
    }

    /** 联系客服记录 */
    public void request(ApiCallback<?> callback) {
        call("user/service", params(), Object.class, callback);
    }

    /** 联系客服记录，不关心结果 */
    public void request(Callback callback) {
        call("user/service", params(), Object.class, new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object data, int status, String msg) {
                callback.onResponse(msg);
            }

            @Override
            public void onError(boolean serverError, int errCode, String errMsg) {
                callback.onError(serverError, errCode, errMsg);
            }
        });
    }

    /** 注销账号 */
    public void request(String userId, ApiCallback<?> callback) {
        // Shares its name with the customer-service overloads but posts user/destroy. Only the
        // extra String argument selects this overload.
        call("user/destroy", params("uid", userId), Object.class, callback);
    }

    /** 答题王提交答案 */
    public void fetchAnswer(String accessToken, String roomCode, String answer, ApiCallback<? super AnswerKingAnswerBean> callback) {
        call("answer/king", params("access_token", accessToken, "room_code", roomCode, "answer", answer),
                AnswerKingAnswerBean.class, callback);
    }

    /** 领红包 */
    public void fetchRedPackage(String token, String tagName, ApiCallback<? super RedPackageBean> callback) {
        call("answer/redPackage", params("token", token, "tag_name", tagName), RedPackageBean.class, callback);
    }

    /** 推啊广告 */
    public void loadAd(String datapositionId, int adPosition, ApiCallback<? super TAAdBean> callback) {
        call("ad/ta", params("dataposition_id", datapositionId, "ad_position", String.valueOf(adPosition)),
                TAAdBean.class, callback);
    }

    /** 幸运红包页（GET，带用户 id；LuckyRedPresenter 经 ApiClientCallback 调用） */
    public void get(String userId, ApiCallback<Object> callback) {
        // HttpUrl.get throws IllegalArgumentException when the base URL plus path is not a valid
        // http or https URL. addQueryParameter percent-encodes the user id.
        HttpUrl url = HttpUrl.get(ApiConfig.getBaseUrl() + "walk/luckyRed").newBuilder()
                .addQueryParameter("uid", userId).build();
        // Skips call and its form body, but still gets the uid header and the same envelope
        // handling.
        enqueue(new Request.Builder().url(url).get(), LuckyRedPageBean.class, callback);
    }

    /** 领幸运红包（POST，带用户 id） */
    public void post(String userId, ApiCallback<Object> callback) {
        call("walk/luckyRedGo", params("uid", userId), LuckyRedGoBean.class, callback);
    }

    /** 大转盘页 */
    public void lotteryPage(String token, ApiCallback<Object> callback) {
        call("walk/lotteryPage", params("token", token), CircleLotteryPageData.class, callback);
    }

    /** 大转盘抽一次 */
    public void lotteryDraw(String token, ApiCallback<Object> callback) {
        call("walk/lotteryDraw", params("token", token), CircleLotteryResultData.class, callback);
    }

    /** 取消最近一次请求 */
    public synchronized void cancel() {
        // Cancels the newest call that has not finished yet. Finished calls are already removed,
        // so this can reach an older call once the latest one has completed. Does nothing when no
        // call is pending.
        if (!calls.isEmpty()) {
            calls.remove(calls.size() - 1).cancel();
        }
    }

    /** 取消本客户端所有未完成的请求 */
    public synchronized void cancelAll() {
        for (Call c : calls) {
            c.cancel();
        }
        calls.clear();
    }

    // ---------------------------------------------------------------- 执行

    /** POST 表单到 path，data 解析为 type 后回调 */
    public void call(String path, Map<String, String> params, Type type, ApiCallback<?> callback) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            // A Map passed straight to call, not built with params, can hold null values. Those
            // are sent as empty strings too.
            body.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        // The base URL and path are joined by plain concatenation, so getBaseUrl() must end with
        // "/" for paths such as walk/withdraw.
        enqueue(new Request.Builder().url(ApiConfig.getBaseUrl() + path).post(body.build()), type, callback);
    }

    private void enqueue(Request.Builder builder, Type type, ApiCallback<?> callback) {
        Request request = builder.header("uid", ApiConfig.getUserId()).build();
        Call call = client.newCall(request);
        // The call is registered before enqueue, so a callback that arrives quickly still finds it
        // to remove, and cancel can reach it at once.
        synchronized (this) {
            calls.add(call);
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                finished(c);
                // cancel() and cancelAll() show up here as an IOException. The isCanceled check
                // keeps them from reaching onError.
                if (!c.isCanceled()) {
                    deliverError(callback, false, ERR_NETWORK, "网络连接失败，请稍后重试");
                }
            }

            @Override
            public void onResponse(Call c, Response response) {
                finished(c);
                // try-with-resources closes the response and its body on every path, including a
                // parse failure inside handle.
                try (Response r = response) {
                    String text = r.body() == null ? "" : r.body().string();
                    handle(r.code(), text, type, callback);
                } catch (IOException e) {
                    // Thrown when reading the body fails partway. It is reported as a network
                    // error, not a parse error.
                    deliverError(callback, false, ERR_NETWORK, "网络连接失败，请稍后重试");
                }
            }
        });
    }

    private synchronized void finished(Call c) {
        calls.remove(c);
    }

    /** 解析信封 {"code","msg","data"}；HTTP 状态不是 2xx 时，若能读出 msg 也带上 */
    private static void handle(int httpCode, String text, Type type, ApiCallback<?> callback) {
        JsonObject envelope;
        try {
            JsonElement root = JsonParser.parseString(text);
            // Text that is not JSON, or JSON that is not an object (an array or a bare string),
            // leaves envelope null. Gson's parse exceptions are RuntimeExceptions, so the catch
            // below covers them.
            envelope = root.isJsonObject() ? root.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            envelope = null;
        }
        // The HTTP status is checked before the envelope. A 500 with body {"msg":"busy"} gives
        // onError(true, 500, "busy"). A 500 with an unreadable body gives the built-in text with
        // 500 appended.
        if (httpCode < 200 || httpCode >= 300) {
            String msg = envelope != null && envelope.has("msg") && envelope.get("msg").isJsonPrimitive() ? envelope.get("msg").getAsString() : "服务器开小差了(" + httpCode + ")";
            deliverError(callback, true, httpCode, msg);
            return;
        }
        // Past this point the status is 2xx. A body without code, such as {"msg":"x"}, is still a
        // parse failure.
        if (envelope == null || !envelope.has("code")) {
            deliverError(callback, false, ERR_PARSE, "数据解析失败");
            return;
        }
        int code;
        String msg;
        Object data;
        try {
            code = envelope.get("code").getAsInt();
            msg = envelope.has("msg") && !envelope.get("msg").isJsonNull() ? envelope.get("msg").getAsString() : "";
            JsonElement dataJson = envelope.get("data");
            // data is parsed before code is checked. A data field that does not fit type therefore
            // yields ERR_PARSE even when code is not 200, and the server's code and msg are lost.
            data = dataJson == null || dataJson.isJsonNull() ? null : GSON.fromJson(dataJson, type);
        } catch (RuntimeException e) {
            deliverError(callback, false, ERR_PARSE, "数据解析失败");
            return;
        }
        if (code != CODE_SUCCESS) {
            deliverError(callback, true, code, msg);
            return;
        }
        deliverSuccess(callback, data, code, msg);
    }

    /**
     * The raw type lets the parsed Object be passed as T. Nothing checks the Type given to call
     * against the callback's T. A mismatch shows up as a ClassCastException inside onSuccess on
     * the main thread.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void deliverSuccess(ApiCallback callback, Object data, int code, String msg) {
        mainHandler().post(() -> callback.onSuccess(data, code, msg));
    }

    private static void deliverError(ApiCallback<?> callback, boolean serverError, int code, String msg) {
        mainHandler().post(() -> callback.onError(serverError, code, msg));
    }

    /** List&lt;T&gt; 的解析类型 */
    public static Type listOf(Class<?> element) {
        // Pass this as call's type when data is a JSON array. listOf(GoldBean.class) gives the
        // Type of List<GoldBean>, which Gson needs because a bare Class loses the element type.
        return TypeToken.getParameterized(List.class, element).getType();
    }
}
