package unnamed;

/** 奖励结果：onResult 回报操作类型，onGoldUpdated 回报新的金币数。 */
public interface RewardListener {
    void onResult(int type);

    void onGoldUpdated(String gold);
}
