/*
 * Callback for a result with an extra string tag, or an error.
 */
package unnamed;

/** 数据回调：成功带数据和附加标识（如任务 id），失败带提示。 */
public abstract class DataCallback<T> {
    public abstract void onSuccess(T data, String extra);

    public abstract void onFail(String error);
}
