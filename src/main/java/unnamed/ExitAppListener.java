/*
 * A listener with two no-argument callbacks, one per answer: confirm or cancel.
 */
package unnamed;

public interface ExitAppListener {
    void onConfirm();

    void onCancel();
}
