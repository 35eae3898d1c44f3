/*
 * Pairs an HTTP status code with the body text, both as public final fields.
 */
package unnamed;

/** 日志上报应答：HTTP 状态与应答体 */
public class LogResponse {
    public final int code;
    public final String body;

    public LogResponse(int code, String body) {
        this.code = code;
        this.body = body;
    }
}
