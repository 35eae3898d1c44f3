/*
 * Reports one outcome per request, tagged with the model type so one listener can tell requests
 * apart.
 */
package unnamed;

/** 按模型类型回报结果：成功带数据，失败带提示。 */
public interface ModelResultCallback {
    void onResult(Object result, int modelType);

    void onError(String message, int modelType);
}
