/*
 * Sends page-level API calls through its own NetworkClient and adapts each reply to the callback
 * type the caller passed. create registers the request with a ViewModel owner, so clearing that
 * ViewModel runs close and cancels this instance's calls. Any other owner gets no automatic
 * cancel. Each method names one endpoint path, packs its arguments as name and value pairs, and
 * names the reply class to decode into.
 */
package com.garrilix.common.network;

import androidx.lifecycle.ViewModel;

import com.garrilix.common.bean.BaseRequestModel;
import com.garrilix.common.bean.HomeAnalyse;
import com.garrilix.common.bean.SportHistory;
import com.garrilix.common.bean.TargetWithdrawResultBean;
import com.garrilix.common.bean.qcjb.AlipayAuthBean;
import com.garrilix.common.bean.tx.WithdrawCoinBean;
import com.garrilix.common.model.callshow.SoundTypeBean;
import com.garrilix.common.model.callshow.SoundTypeListBean;
import com.garrilix.common.model.walk.ToolMedalListModel;

import java.io.Closeable;

import unnamed.ApiRequestModel;
import unnamed.Callback2;
import unnamed.ResponseCallback;
import unnamed.ResultCallback;

/**
 * 页面（ViewModel）发起的接口请求。与 ViewModel 绑定：ViewModel 销毁时取消它未完成的请求。
 * create / of / from 是同一个入口。
 */
public class ApiRequest implements Closeable {

    /**
     * One client per instance, so close cancels only the calls made through this ApiRequest.
     */
    private final NetworkClient client = new NetworkClient();

    private ApiRequest() {
    }

    public static ApiRequest create(Object owner) {
        ApiRequest request = new ApiRequest();
        // An owner that is not a ViewModel, null included, is not registered, and its callers must
        // call close themselves to cancel.
        if (owner instanceof ViewModel) {
            ((ViewModel) owner).addCloseable(request);
        }
        return request;
    }

    public static ApiRequest of(Object owner) {
        // of and from only call create, so they register with a ViewModel in exactly the same way.
        return create(owner);
    }

    public static ApiRequest from(Object owner) {
        return create(owner);
    }

    @Override
    public void close() {
        // Runs when the owning ViewModel is cleared, or when the owner calls close directly.
        client.cancelAll();
    }

    /** 成功交出数据，失败交出 null */
    private static <T> NetworkClient.ApiCallback<T> toResponse(ResponseCallback<T> callback) {
        // Status, message and error details are dropped, so to the caller a failure looks the same
        // as a success with null data.
        return new NetworkClient.ApiCallback<T>() {
            @Override
            public void onSuccess(T data, int status, String msg) {
                callback.onResult(data);
            }

            @Override
            public void onError(boolean serverError, int errCode, String errMsg) {
                callback.onResult(null);
            }
        };
    }

    /** 新用户（RTA 目标用户）支付宝登录后的自动打款结果 */
    public void subscribe(NetworkClient.ApiCallback<TargetWithdrawResultBean> callback) {
        // Passes the caller's callback straight through, so status, message and error details are
        // all kept.
        client.call("rta/targetWithdraw", NetworkClient.params(), TargetWithdrawResultBean.class, callback);
    }

    /** 运动分析：runType 运动类型，timeType 7 或 30 天 */
    public void analyse(String runType, String timeType, ResultCallback<HomeAnalyse> callback) {
        // ApiRequestModel.toResult adapts the caller's ResultCallback into the client's callback
        // type.
        client.call("sport/analyse", NetworkClient.params("runType", runType, "timeType", timeType), HomeAnalyse.class, ApiRequestModel.toResult(callback));
    }

    /** 注销当前用户 */
    public void clearUser(ResponseCallback<BaseRequestModel> callback) {
        client.call("user/clear", NetworkClient.params(), BaseRequestModel.class, toResponse(callback));
    }

    /** 运动场景随机金币 */
    public void fetchRandomCoin(int type, String changjing, Callback2<WithdrawCoinBean> callback) {
        // type is sent as its decimal text. On success the callback gets data and status; on
        // failure it gets errMsg, then errCode, and serverError is dropped.
        client.call("gold/randomCoin", NetworkClient.params("type", String.valueOf(type), "changjing", changjing), WithdrawCoinBean.class,
                new NetworkClient.ApiCallback<WithdrawCoinBean>() {
                    @Override
                    public void onSuccess(WithdrawCoinBean data, int status, String msg) {
                        callback.onSuccess(data, status);
                    }

                    @Override
                    public void onError(boolean serverError, int errCode, String errMsg) {
                        callback.onFail(errMsg, errCode);
                    }
                });
    }

    /** 铃声分类 */
    public void soundType(String px, String ps, ResponseCallback<SoundTypeBean.Result> callback) {
        // px and ps are passed through unchanged; the reply decodes into SoundTypeBean.Result, and
        // any failure reaches the caller as null.
        client.call("sound/types", NetworkClient.params("px", px, "ps", ps), SoundTypeBean.Result.class, toResponse(callback));
    }

    /** 某分类下的铃声，按页取 */
    public void soundTypeList(String id, String page, String ps, ResponseCallback<SoundTypeListBean.Result> callback) {
        // page and ps are Strings sent as given; the reply decodes into SoundTypeListBean.Result.
        client.call("sound/list", NetworkClient.params("id", id, "page", page, "ps", ps), SoundTypeListBean.Result.class, toResponse(callback));
    }

    /** 运动记录 */
    public void sportHistory(ResponseCallback<SportHistory> callback) {
        client.call("sport/history", NetworkClient.params(), SportHistory.class, toResponse(callback));
    }

    /** 支付宝授权串（拉起支付宝授权用） */
    public void alipayAuthInfo(ResultCallback<AlipayAuthBean.Result> callback) {
        client.call("alipay/authInfo", NetworkClient.params(), AlipayAuthBean.Result.class, ApiRequestModel.toResult(callback));
    }

    /** 绑定支付宝：user_id 是支付宝授权给的支付宝用户 id，与 AlipayPresenter 一样以 alipay_user_id 上送（uid 参数是本 App 的用户） */
    public void bindAlipayAccount(String user_id, String alipay_open_id, String auth_code,
                                  ApiRequestModel.ApiCallback<BaseRequestModel> callback) {
        // The caller's ApiRequestModel.ApiCallback is given to the client unchanged.
        client.call("alipay/bind", NetworkClient.params("alipay_user_id", user_id, "alipay_open_id", alipay_open_id, "auth_code", auth_code),
                BaseRequestModel.class, callback);
    }

    /** 上传一次运动：类型、起止时间、卡路里、距离、用时、步数 */
    public void recordTargetWalk(String type, String st_time, String en_time, String x_ka, String len, String all_time,
                                 String bu_shu, ResultCallback<BaseRequestModel> callback) {
        // All seven values are sent exactly as the given Strings, so callers must format numbers
        // and times beforehand.
        client.call("sport/record", NetworkClient.params("type", type, "st_time", st_time, "en_time", en_time, "x_ka", x_ka, "len", len,
                "all_time", all_time, "bu_shu", bu_shu), BaseRequestModel.class, ApiRequestModel.toResult(callback));
    }

    /** 我的勋章 */
    public void getMyMedal(ResultCallback<ToolMedalListModel.Result> callback) {
        client.call("medal/my", NetworkClient.params(), ToolMedalListModel.Result.class, ApiRequestModel.toResult(callback));
    }
}
