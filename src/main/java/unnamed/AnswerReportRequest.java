/*
 * Posts the user's last question state to "answer/report" with the given type and delivers the
 * parsed result or the error message and code to the callback.
 */
package unnamed;

import com.garrilix.common.bean.ccy.AnswerResultBean;
import com.garrilix.common.network.NetworkClient;

import java.util.LinkedHashMap;
import java.util.Map;

/** 上报最后一题（type 1：退出时未作答），回剩余体力 */
public class AnswerReportRequest {

    private final NetworkClient client = new NetworkClient();
    private final ResultCallback<AnswerResultBean> callback;

    public AnswerReportRequest(ResultCallback<AnswerResultBean> callback) {
        this.callback = callback;
    }

    public void report(String userId, String type) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("uid", userId);
        // type travels as text, exactly as the caller passes it.
        params.put("type", type);
        client.call("answer/report", params, AnswerResultBean.class, ApiRequestModel.toResult(callback));
    }
}
