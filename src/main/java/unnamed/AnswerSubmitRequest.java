/*
 * Posts one answer to "answer/submit" and delivers the parsed result or the error message and code
 * to the callback given at construction.
 */
package unnamed;

import com.garrilix.common.bean.ccy.AnswerResultBean;
import com.garrilix.common.network.NetworkClient;

import java.util.LinkedHashMap;
import java.util.Map;

/** 提交一道成语题的答案：对错、剩余体力与提现提示 */
public class AnswerSubmitRequest {

    private final NetworkClient client = new NetworkClient();
    private final ResultCallback<AnswerResultBean> callback;

    public AnswerSubmitRequest(ResultCallback<AnswerResultBean> callback) {
        this.callback = callback;
    }

    public void submit(String userId, String qid, String answer, String time) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("uid", userId);
        params.put("qid", qid);
        params.put("answer", answer);
        // qid, answer and time go to the server as the caller's text, without any checking or
        // formatting.
        params.put("time", time);
        client.call("answer/submit", params, AnswerResultBean.class, ApiRequestModel.toResult(callback));
    }
}
