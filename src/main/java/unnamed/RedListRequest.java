/*
 * Requests the red-packet list for one user id. The reply is parsed as RedListBean and reaches the
 * ResultCallback through ApiRequestModel.toResult.
 */
package unnamed;

import com.garrilix.common.bean.ccy.RedListBean;
import com.garrilix.common.network.NetworkClient;

import java.util.LinkedHashMap;
import java.util.Map;

/** 答题页红包列表 */
public class RedListRequest {

    private final NetworkClient client = new NetworkClient();
    private final ResultCallback<RedListBean> callback;

    public RedListRequest(ResultCallback<RedListBean> callback) {
        this.callback = callback;
    }

    public void request(String userId) {
        // LinkedHashMap keeps the parameters in insertion order.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("uid", userId);
        // RedListBean.class tells the client which type to parse the reply into.
        client.call("answer/redList", params, RedListBean.class, ApiRequestModel.toResult(callback));
    }
}
