package unnamed;

/** 日志上报应答：HTTP 状态与应答体 */
public class Response2 {
    public final int code;
    public final String body;

    public Response2(int code, String body) {
        this.code = code;
        this.body = body;
    }
}
