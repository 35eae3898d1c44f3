package unnamed;

/**
 * 请求结果回调：成功带数据和状态码，失败带提示和状态码。
 * Kotlin 代码用同名函数 {@code ResultCallback({ ... }, { ... })} 由 lambda 构造（见 ResultCallbacks.kt）。
 */
public interface ResultCallback<T> {
    void onSuccess(T data, int code);

    void onFailure(String msg, int code);
}
