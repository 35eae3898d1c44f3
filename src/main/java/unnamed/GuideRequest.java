/*
 * Sends the user id, action and type to "answer/guide" through NetworkClient. The reply is parsed
 * as GuideBean and passed to the callback through ApiRequestModel.toResult.
 */
package unnamed;

import com.garrilix.common.bean.GuideBean;
import com.garrilix.common.network.NetworkClient;

import java.util.LinkedHashMap;
import java.util.Map;

/** 答题引导：action 为 get 时查询，其它值时记下 */
public class GuideRequest {

    private final NetworkClient client = new NetworkClient();
    private final ResultCallback<GuideBean> callback;

    public GuideRequest(ResultCallback<GuideBean> callback) {
        this.callback = callback;
    }

    public void request(String userId, String action, String type) {
        // LinkedHashMap keeps the order uid, action, type and accepts null values as they are.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("uid", userId);
        params.put("action", action);
        params.put("type", type);
        client.call("answer/guide", params, GuideBean.class, ApiRequestModel.toResult(callback));
    }
}
