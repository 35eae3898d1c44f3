/*
 * Callback that delivers one integer result.
 */
package unnamed;

public interface ResultListener {
    void onResult(int result);
}
