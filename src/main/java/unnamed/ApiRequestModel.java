package unnamed;

import com.garrilix.common.bean.ToolMeFragmentResult;
import com.garrilix.common.bean.UpdateInfoBean;
import com.garrilix.common.network.NetworkClient;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The account requests of the "me" and settings pages (verify, page config, version, clear user),
 * made through NetworkClient.
 */
public class ApiRequestModel {

    /** 请求回调：onSuccess(数据, 状态码, 提示) / onError(是否服务器错误, 错误码, 提示) */
    public abstract static class ApiCallback<T> implements NetworkClient.ApiCallback<T> {
    }

    private final NetworkClient client = new NetworkClient();

    private static <T> NetworkClient.ApiCallback<T> result(ResultCallback<T> callback) {
        return new NetworkClient.ApiCallback<T>() {
            @Override
            public void onSuccess(T data, int status, String msg) {
                callback.onSuccess(data, status);
            }

            @Override
            public void onError(boolean serverError, int errCode, String errMsg) {
                callback.onFailure(errMsg, errCode);
            }
        };
    }

    private static Map<String, String> params(String... keyValues) {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    public void verify(ApiCallback<Object> callback) {
        client.call("user/verify", params(), Object.class, callback);
    }

    public void getMePageConfig(ResultCallback<ToolMeFragmentResult> callback) {
        client.call("user/meConfig", params(), ToolMeFragmentResult.class, result(callback));
    }

    public void checkVersion(String version, boolean manual, ResultCallback<UpdateInfoBean> callback) {
        client.call("app/version", params("version", version, "manual", String.valueOf(manual)), UpdateInfoBean.class, result(callback));
    }

    public void clearUser(ResultCallback<java.util.Objects> callback) {
        client.call("user/clear", params(), java.util.Objects.class, result(callback));
    }
}
