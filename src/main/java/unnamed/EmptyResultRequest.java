/*
 * Sends the user id to the "answer/common" endpoint through NetworkClient. The reply is read as a
 * plain Object and passed to the callback through ApiRequestModel.toResult.
 */
package unnamed;

import com.garrilix.common.network.NetworkClient;

import java.util.LinkedHashMap;
import java.util.Map;

/** 答题页公共上报（结果不用） */
public class EmptyResultRequest {

    /**
     * Each request object owns its own NetworkClient.
     */
    private final NetworkClient client = new NetworkClient();
    private final ResultCallback<Object> callback;

    public EmptyResultRequest(ResultCallback<Object> callback) {
        this.callback = callback;
    }

    public void request(String userId) {
        // LinkedHashMap keeps the parameters in insertion order.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("uid", userId);
        client.call("answer/common", params, Object.class, ApiRequestModel.toResult(callback));
    }
}
