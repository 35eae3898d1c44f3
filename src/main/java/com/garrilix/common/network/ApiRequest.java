package com.garrilix.common.network;

import com.garrilix.common.bean.BaseRequestModel;
import com.garrilix.common.bean.HomeAnalyse;
import com.garrilix.common.bean.SportHistory;
import com.garrilix.common.model.callshow.SoundTypeBean;
import com.garrilix.common.model.callshow.SoundTypeListBean;
import com.garrilix.common.model.walk.ToolMedalListModel;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.ResponseCallback;
import unnamed.ResultCallback;

/**
 * The requests of the tools screens (sport records, analysis, sounds, medals, account), made
 * through NetworkClient. create/of/from all give a request bound to the caller (a view model);
 * answers arrive on the main thread.
 */
public class ApiRequest {

    private final Object owner;
    private final NetworkClient client = new NetworkClient();

    private ApiRequest(Object owner) {
        this.owner = owner;
    }

    public static ApiRequest create(Object owner) {
        return new ApiRequest(owner);
    }

    public static ApiRequest of(Object owner) {
        return new ApiRequest(owner);
    }

    public static ApiRequest from(Object owner) {
        return new ApiRequest(owner);
    }

    private static Map<String, String> params(String... keyValues) {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    /** ResultCallback：成功给数据，失败给提示 */
    private static <T> NetworkClient.ApiCallback<T> result(ResultCallback<T> callback) {
        return new NetworkClient.ApiCallback<T>() {
            @Override
            public void onSuccess(T data, int status, String msg) {
                callback.onSuccess(data, status);
            }

            @Override
            public void onError(boolean serverError, int errCode, String errMsg) {
                callback.onFailure(errMsg, errCode);
            }
        };
    }

    /** ResponseCallback：只在成功时回调 */
    private static <T> NetworkClient.ApiCallback<T> response(ResponseCallback<T> callback) {
        return new NetworkClient.ApiCallback<T>() {
            @Override
            public void onSuccess(T data, int status, String msg) {
                callback.onResult(data);
            }

            @Override
            public void onError(boolean serverError, int errCode, String errMsg) {
            }
        };
    }

    public void analyse(String runType, String timeType, ResultCallback<HomeAnalyse> callback) {
        client.call("sport/analyse", params("runType", runType, "timeType", timeType), HomeAnalyse.class, result(callback));
    }

    public void sportHistory(ResponseCallback<SportHistory> callback) {
        client.call("sport/history", params(), SportHistory.class, response(callback));
    }

    public void soundType(String px, String ps, ResponseCallback<SoundTypeBean.Result> callback) {
        client.call("sound/types", params("px", px, "ps", ps), SoundTypeBean.Result.class, response(callback));
    }

    public void soundTypeList(String id, String page, String ps, ResponseCallback<SoundTypeListBean.Result> callback) {
        client.call("sound/list", params("id", id, "page", page, "ps", ps), SoundTypeListBean.Result.class, response(callback));
    }

    public void clearUser(ResponseCallback<BaseRequestModel> callback) {
        client.call("user/clear", params(), BaseRequestModel.class, response(callback));
    }

    public void getMyMedal(ResultCallback<ToolMedalListModel.Result> callback) {
        client.call("medal/my", params(), ToolMedalListModel.Result.class, result(callback));
    }

    public void recordTargetWalk(String type, String st_time, String en_time, String x_ka, String len, String all_time,
                                 String bu_shu, ResultCallback<BaseRequestModel> callback) {
        client.call("sport/record", params("type", type, "st_time", st_time, "en_time", en_time, "x_ka", x_ka,
                "len", len, "all_time", all_time, "bu_shu", bu_shu), BaseRequestModel.class, result(callback));
    }

    public void bindAlipayAccount(String user_id, String alipay_open_id, String auth_code,
                                  NetworkClient.ApiCallback<BaseRequestModel> callback) {
        client.call("alipay/bind", params("user_id", user_id, "alipay_open_id", alipay_open_id, "auth_code", auth_code),
                BaseRequestModel.class, callback);
    }
}
