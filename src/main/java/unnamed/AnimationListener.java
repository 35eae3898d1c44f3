/*
 * Callback contract with hooks for animation start, end and cancel.
 */
package unnamed;

public interface AnimationListener {
    void onStart();

    void onEnd();

    void onCancel();
}
