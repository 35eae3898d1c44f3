/*
 * Sends one ad event to "ad/report" per call; the result is only logged, so callers learn nothing
 * of success or failure.
 */
package unnamed;

import com.garrilix.common.network.NetworkClient;

import java.util.LinkedHashMap;
import java.util.Map;

/** 广告曝光 / 点击上报：广告位、平台、广告名、动作（1 点击 2 曝光）、价格、附加信息、场景 */
public class AdReporter {

    /**
     * Each reporter owns its own client.
     */
    private final NetworkClient client = new NetworkClient();

    public void report(String adId, String platform, String adName, String action, String price, String extra, String scene) {
        // A LinkedHashMap keeps the parameters in the order they are put.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("ad_id", adId);
        params.put("platform", platform);
        params.put("ad_name", adName);
        params.put("action", action);
        params.put("price", price);
        params.put("extra", extra);
        params.put("scene", scene);
        // The response is read as a plain Object because its content is not used.
        client.call("ad/report", params, Object.class, new NetworkClient.ApiCallback<Object>() {
            @Override
            public void onSuccess(Object data, int status, String msg) {
                LogUtil.d("AdReporter", "report ok " + adId);
            }

            @Override
            public void onError(boolean serverError, int errCode, String errMsg) {
                LogUtil.d("AdReporter", "report failed " + errMsg);
            }
        });
    }
}
