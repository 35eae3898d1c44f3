package unnamed;

/** 账号绑定请求的结果：成功带服务端状态码与提示，失败带错误码与提示。 */
public interface BindCallback {
    void onSuccess(int code, String msg);

    void onFail(int code, String msg);
}
