/*
 * Ad lifecycle callbacks; each default method does nothing, so implementers override only some.
 */
package unnamed;

public interface AdListener {
    default void onAdLoaded() {
    }

    default void onAdShow() {
    }

    default void onAdClose() {
    }

    default void onAdError(String errMsg) {
    }
}
