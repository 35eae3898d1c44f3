/*
 * Callback pair notified when an ad is shown and when it is dismissed.
 */
package unnamed;

public interface AdCallback2 {
    void onAdShown();
    void onAdDismiss();
}
