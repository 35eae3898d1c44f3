/*
 * Callback interface with two methods: one receives the lottery result bean, the other takes
 * nothing.
 */
package unnamed;

import com.garrilix.common.bean.walk.CircleLotteryResultData;

/** 转盘抽奖（CircleLotteryView）告诉宿主页面的事：抽奖结果已展示，浮窗被关闭。 */
public interface LotteryActionListener {
    void onLotteryResult(CircleLotteryResultData result);

    void onClose();
}
