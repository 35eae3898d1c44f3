/*
 * Fetches the answer-page state for one user from "answer/page" and hands either the parsed bean
 * or the error message and code to the callback given at construction.
 */
package unnamed;

import com.garrilix.common.bean.ccy.AnswerPageBean;
import com.garrilix.common.network.NetworkClient;

import java.util.LinkedHashMap;
import java.util.Map;

/** 答题页：体力、可去除红包数、提现额度 */
public class AnswerPageRequest {

    private final NetworkClient client = new NetworkClient();
    private final ResultCallback<AnswerPageBean> callback;

    public AnswerPageRequest(ResultCallback<AnswerPageBean> callback) {
        this.callback = callback;
    }

    public void request(String userId) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("uid", userId);
        // toResult passes data and status on but drops the server's message on success.
        client.call("answer/page", params, AnswerPageBean.class, ApiRequestModel.toResult(callback));
    }
}
