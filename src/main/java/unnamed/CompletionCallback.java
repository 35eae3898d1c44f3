/*
 * No-argument callback signalling that some work finished, with no result or error.
 */
package unnamed;

/**
 * 通用回调接口
 */
public interface CompletionCallback {
    void onComplete();
}
