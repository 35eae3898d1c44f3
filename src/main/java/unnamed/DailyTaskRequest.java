/*
 * Fetches the daily task list from task/daily with no parameters; ApiRequestModel.toResult adapts
 * the ResultCallback to receive the parsed result.
 */
package unnamed;

import com.garrilix.common.bean.qcjb.DailyTaskResultBean;
import com.garrilix.common.network.NetworkClient;

import java.util.LinkedHashMap;

/** 每日任务列表 */
public class DailyTaskRequest {

    private final NetworkClient client = new NetworkClient();
    private final ResultCallback<DailyTaskResultBean.Result> callback;

    public DailyTaskRequest(ResultCallback<DailyTaskResultBean.Result> callback) {
        this.callback = callback;
    }

    public void request() {
        // Each call starts a new request; overlapping calls are not prevented.
        client.call("task/daily", new LinkedHashMap<>(), DailyTaskResultBean.Result.class, ApiRequestModel.toResult(callback));
    }

    /** 与 request 相同 */
    public void load() {
        request();
    }
}
