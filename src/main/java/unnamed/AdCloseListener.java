/*
 * Callbacks that AdCallback receives and AdRequest's optional listener implements.
 */
package unnamed;

/** 广告展示、播完（奖励）与关闭 */
public interface AdCloseListener {
    void onAdShow();

    void onAdComplete();

    void onAdClose();
}
