package unnamed;

/** 大转盘视图交给宿主的动作：悬浮入口被点开；转盘停下公布奖品。 */
public interface LotteryActionListener {
    void onOpenLottery();

    void onLotteryResult(int gold);
}
