/*
 * Two-way dialog callback, with one method for confirm and one for cancel.
 */
package unnamed;

public interface TipDialogListener {
    void onConfirm();

    void onCancel();
}
