/*
 * Holds a path and its parameters in final fields. The map is kept as it was given, not copied.
 */
package unnamed;

import java.util.Map;

/** 日志上报请求：接口路径与参数 */
public class LogRequest {
    public final String path;
    public final Map<String, String> params;

    public LogRequest(String path, Map<String, String> params) {
        this.path = path;
        this.params = params;
    }
}
