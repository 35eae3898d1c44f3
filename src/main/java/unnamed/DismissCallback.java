/*
 * Callback interface whose single method receives an integer result.
 */
package unnamed;

public interface DismissCallback {
    void onResult(int result);
}
