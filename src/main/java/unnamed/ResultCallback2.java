/*
 * Callback that receives a single wrapped result of type T.
 */
package unnamed;

public interface ResultCallback2<T> {
    void onResult(ResultWrapper<T> result);
}
