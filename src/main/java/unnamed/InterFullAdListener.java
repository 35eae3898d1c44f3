/*
 * Interface of three no-argument methods. onAdError carries no error details.
 */
package unnamed;

/** 插屏 / 全屏广告的展示、关闭与出错 */
public interface InterFullAdListener {
    void onAdShow();

    void onAdClose();

    void onAdError();
}
