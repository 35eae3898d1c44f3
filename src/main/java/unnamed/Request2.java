package unnamed;

import java.util.Map;

/** 日志上报请求：接口路径与参数 */
public class Request2 {
    public final String path;
    public final Map<String, String> params;

    public Request2(String path, Map<String, String> params) {
        this.path = path;
        this.params = params;
    }
}
