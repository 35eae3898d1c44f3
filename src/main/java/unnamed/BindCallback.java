package unnamed;

/**
 * 绑定/注销等账号请求的结果：成功带状态码与提示，失败带错误码与提示。
 * 成功也可以按 onResult 的名字接收（onSuccess 默认交给它）。
 */
public abstract class BindCallback {

    public abstract void onFail(int code, String msg);

    public void onSuccess(int code, String msg) {
        onResult(code, msg);
    }

    /** onSuccess 的另一个名字；只覆写 onSuccess 的实现不经过这里。 */
    public void onResult(int code, String msg) {
    }
}
