/*
 * Sends the user id to "answer/live" through NetworkClient. The reply is parsed as LiveBean and
 * passed to the callback through ApiRequestModel.toResult.
 */
package unnamed;

import com.garrilix.common.bean.ccy.LiveBean;
import com.garrilix.common.network.NetworkClient;

import java.util.LinkedHashMap;
import java.util.Map;

/** 体力 */
public class LiveRequest {

    /**
     * Each request object has its own client, and every call on one instance goes through it.
     */
    private final NetworkClient client = new NetworkClient();
    private final ResultCallback<LiveBean> callback;

    public LiveRequest(ResultCallback<LiveBean> callback) {
        this.callback = callback;
    }

    public void request(String userId) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("uid", userId);
        client.call("answer/live", params, LiveBean.class, ApiRequestModel.toResult(callback));
    }
}
