package unnamed;

/**
 * Ad lifecycle callbacks for load, show and close events.
 */
public interface AdListener {
    void onAdLoaded();

    void onAdShow();

    void onAdClose();
}
