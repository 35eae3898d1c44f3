/*
 * Sends image captcha results and local captcha failures to the server over one client, with one
 * callback for both.
 */
package unnamed;

import com.garrilix.common.bean.YiDunVerifyBean;
import com.garrilix.common.bean.YiDunVerifyErrorBean;
import com.garrilix.common.network.NetworkClient;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 易盾图形验证的服务端核对。submit 交验证结果，回 YiDunVerifyBean（是否通过）；
 * reset 上报一次本地验证失败，回 YiDunVerifyErrorBean（是否已超过次数）。结果都交给同一个回调。
 */
public class YiDunVerifyHelper {

    private final NetworkClient client = new NetworkClient();
    private final ResultCallback<Object> callback;

    public YiDunVerifyHelper(ResultCallback<Object> callback) {
        this.callback = callback;
    }

    public void submit(String validate, String captchaId) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("validate", validate);
        params.put("captcha_id", captchaId);
        // The answer is parsed as YiDunVerifyBean, so the receiver can tell it apart from reset's
        // answer by type.
        client.call("yidun/captcha", params, YiDunVerifyBean.class, ApiRequestModel.toResult(callback));
    }

    public void reset() {
        // Sends an empty parameter map, so nothing about the failed attempt itself is included.
        client.call("yidun/captchaFail", new LinkedHashMap<>(), YiDunVerifyErrorBean.class, ApiRequestModel.toResult(callback));
    }
}
