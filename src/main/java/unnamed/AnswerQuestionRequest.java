/*
 * Fetches the current question for one user from "answer/question" and hands either the parsed
 * bean or the error message and code to the callback given at construction.
 */
package unnamed;

import com.garrilix.common.bean.ccy.QuestionIdiomBean;
import com.garrilix.common.network.NetworkClient;

import java.util.LinkedHashMap;
import java.util.Map;

/** 答题页的当前题目：题号、题目编号、挖空的成语和体力 */
public class AnswerQuestionRequest {

    private final NetworkClient client = new NetworkClient();
    private final ResultCallback<QuestionIdiomBean> callback;

    public AnswerQuestionRequest(ResultCallback<QuestionIdiomBean> callback) {
        this.callback = callback;
    }

    public void request(String userId) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("uid", userId);
        // The result reaches the callback through ApiRequestModel.toResult, which keeps data and
        // status on success.
        client.call("answer/question", params, QuestionIdiomBean.class, ApiRequestModel.toResult(callback));
    }
}
