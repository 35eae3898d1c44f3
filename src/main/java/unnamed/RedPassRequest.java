/*
 * Requests the pass red-packet for a coefficient from answer/passRed. Both methods share one
 * endpoint, reply type and callback; they differ only in whether uid is sent.
 */
package unnamed;

import com.garrilix.common.bean.ccy.RedPackageBean;
import com.garrilix.common.network.NetworkClient;

import java.util.LinkedHashMap;
import java.util.Map;

/** 过关红包：按系数计算；requestLocal 只带系数，用户由请求头的 uid 认出 */
public class RedPassRequest {

    private final NetworkClient client = new NetworkClient();
    private final ResultCallback<RedPackageBean> callback;

    public RedPassRequest(ResultCallback<RedPackageBean> callback) {
        this.callback = callback;
    }

    /**
     * The coefficient is sent exactly as the caller gives it; this method does no parsing or
     * checking.
     */
    public void request(String userId, String coefficient) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("uid", userId);
        // Insertion order puts uid before coefficient in the request.
        params.put("coefficient", coefficient);
        client.call("answer/passRed", params, RedPackageBean.class, ApiRequestModel.toResult(callback));
    }

    /**
     * Sends only the coefficient.
     */
    public void requestLocal(String coefficient) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("coefficient", coefficient);
        client.call("answer/passRed", params, RedPackageBean.class, ApiRequestModel.toResult(callback));
    }
}
