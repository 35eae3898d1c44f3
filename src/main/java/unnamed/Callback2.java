/*
 * Result callback pair; type tells the receiver which request a result belongs to.
 */
package unnamed;

/**
 * 模型把结果交给持有它的 presenter：成功带数据和请求类型，失败带提示和请求类型。
 */
public interface Callback2<T> {
    void onSuccess(T data, int type);

    void onFail(String msg, int type);
}
