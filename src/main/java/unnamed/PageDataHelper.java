/*
 * Requests the lotteryPage data through its own NetworkClient and forwards the outcome to a
 * Callback2. The owner calls pause to cancel pending requests, or destroy to cancel them and drop
 * the callback.
 */
package unnamed;

import com.garrilix.common.network.NetworkClient;

/** 大转盘页数据请求：结果交给持有它的 presenter（Callback2）。 */
public class PageDataHelper implements NetworkClient.ApiCallback<Object> {
    /**
     * Not final so destroy can clear it; both result methods check for null, so replies that
     * arrive after destroy are dropped.
     */
    private Callback2<Object> callback;
    private final NetworkClient client = new NetworkClient();

    public PageDataHelper(Callback2<Object> callback) {
        this.callback = callback;
    }

    public void requestPage(String token) {
        client.lotteryPage(token, this);
    }

    /** 取消未完成的请求，结果不再回来 */
    public void pause() {
        client.cancelAll();
    }

    public void destroy() {
        client.cancelAll();
        callback = null;
    }

    @Override
    public void onSuccess(Object data, int code, String msg) {
        if (callback != null) {
            // msg is dropped; only the data and code reach the callback.
            callback.onSuccess(data, code);
        }
    }

    @Override
    public void onError(boolean fromServer, int code, String msg) {
        if (callback != null) {
            // fromServer is not passed on; the message and code are.
            callback.onFail(msg, code);
        }
    }
}
