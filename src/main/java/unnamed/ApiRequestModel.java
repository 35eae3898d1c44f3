/*
 * Wraps the user, version, reward, withdrawal and event endpoints on one NetworkClient. Most calls
 * go out immediately. sendEvent instead queues each event together with its own callback and sends
 * them only when the queue reaches EVENT_BATCH or flush is called, so fewer than five events stay
 * unsent until then. The lock guards only the queue; the network calls happen outside it.
 */
package unnamed;

import com.garrilix.common.bean.BaseRequestModel;
import com.garrilix.common.bean.ToolMeFragmentResult;
import com.garrilix.common.bean.UpdateInfoBean;
import com.garrilix.common.bean.xyjb.NewerSignInWithdrawResultBean;
import com.garrilix.common.bean.xyjb.TakeDoubleRedBean;
import com.garrilix.common.network.NetworkClient;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 用户、版本、埋点与新人提现等接口。埋点先排队，攒够 {@link #EVENT_BATCH} 条或 flush 时一起发出。
 */
public class ApiRequestModel {

    /** 与 {@link NetworkClient.ApiCallback} 相同的回调，可以只重写需要的部分 */
    public abstract static class ApiCallback<T> implements NetworkClient.ApiCallback<T> {
    }

    /**
     * The queue length that triggers a send.
     */
    static final int EVENT_BATCH = 5;

    private final NetworkClient client = new NetworkClient();
    /**
     * Each entry pairs a parameter map with that event's callback, read back by position in flush.
     */
    private final List<Object[]> pendingEvents = new ArrayList<>();

    /** 把接口回调转给 ResultCallback：成功带数据和状态码，失败带提示和错误码 */
    public static <T> NetworkClient.ApiCallback<T> toResult(ResultCallback<T> callback) {
        return new NetworkClient.ApiCallback<T>() {
            @Override
            public void onSuccess(T data, int status, String msg) {
                // The server message is dropped; ResultCallback gets only the data and the status.
                callback.onSuccess(data, status);
            }

            @Override
            public void onError(boolean serverError, int errCode, String errMsg) {
                callback.onFailure(errMsg, errCode);
            }
        };
    }

    /** 校验当前登录用户 */
    public void verify(ApiCallback<Object> callback) {
        client.call("user/verify", NetworkClient.params(), Object.class, callback);
    }

    /** 我的页配置 */
    public void getMePageConfig(ResultCallback<ToolMeFragmentResult> callback) {
        client.call("user/meConfig", NetworkClient.params(), ToolMeFragmentResult.class, toResult(callback));
    }

    /** 检查新版本；manual 为用户手动检查 */
    public void checkVersion(String version, boolean manual, ResultCallback<UpdateInfoBean> callback) {
        // manual is sent as "1" or "0".
        client.call("app/version", NetworkClient.params("version", version, "manual", manual ? "1" : "0"), UpdateInfoBean.class, toResult(callback));
    }

    /** 注销当前用户 */
    public void clearUser(ResultCallback<Object> callback) {
        client.call("user/clear", NetworkClient.params(), Object.class, toResult(callback));
    }

    /** 领取翻倍红包 */
    public void takeDoubleRed(String did, ApiCallback<TakeDoubleRedBean> callback) {
        client.call("gold/doubleRed", NetworkClient.params("did", did), TakeDoubleRedBean.class, callback);
    }

    /** 新人签到提现 */
    public void withdraw(String money, String type, String withdraw_id, String prepay, String pay_type,
                         ApiCallback<NewerSignInWithdrawResultBean> callback) {
        client.call("walk/withdraw", NetworkClient.params("money", money, "type", type, "withdraw_id", withdraw_id, "prepay", prepay,
                "pay_type", pay_type), NewerSignInWithdrawResultBean.class, callback);
    }

    /** 埋点：排队，攒够一批时发出 */
    public void sendEvent(String event_id, String code, String num, String amount, String desc,
                          ApiCallback<BaseRequestModel> callback) {
        // The lock makes adding an event and checking the size one step when several threads queue
        // events.
        synchronized (pendingEvents) {
            pendingEvents.add(new Object[]{NetworkClient.params("event_id", event_id, "code", code, "num", num, "amount", amount, "desc", desc), callback});
            // With four events queued the call just returns; the fifth call goes on to flush.
            if (pendingEvents.size() < EVENT_BATCH) {
                return;
            }
        }
        // Called outside the lock, so other threads can keep queueing while the requests go out.
        flush();
    }

    /** 立即发出排队的埋点 */
    @SuppressWarnings("unchecked")
    public void flush() {
        List<Object[]> batch;
        synchronized (pendingEvents) {
            // Copying and clearing under the lock means events added during sending wait for the
            // next batch, and none is sent twice.
            batch = new ArrayList<>(pendingEvents);
            pendingEvents.clear();
        }
        // Every response is parsed as BaseRequestModel, matching the callbacks' type.
        Type type = BaseRequestModel.class;
        for (Object[] event : batch) {
            // Each queued event becomes its own request, and only its own callback hears the
            // result.
            client.call("event/report", (Map<String, String>) event[0], type, (NetworkClient.ApiCallback<?>) event[1]);
        }
    }
}
