/*
 * Immutable: both fields are final and set only in the constructor.
 */
package unnamed;

/** 一次请求的结果：成功时带数据，失败时带错误信息（交给 ResultCallback2）。 */
public final class ResultWrapper<T> {
    public final T data;
    public final String error;

    public ResultWrapper(T data, String error) {
        this.data = data;
        this.error = error;
    }
}
