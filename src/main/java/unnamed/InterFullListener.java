/*
 * Three no-argument callbacks. Unlike InterFullAdListener, it has onAdReward where that one has
 * onAdError.
 */
package unnamed;

/** 全屏广告的展示、关闭与播完（奖励） */
public interface InterFullListener {
    void onAdShow();

    void onAdClose();

    void onAdReward();
}
