/*
 * Update prompt callback, with one method for confirm and one for cancel.
 */
package unnamed;

public interface UpdateListener {
    void onConfirm();

    void onCancel();
}
