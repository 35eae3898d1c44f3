/*
 * Both methods have empty defaults, so implementers override only what they need.
 */
package unnamed;

/** 奖励结果：onResult 回报操作类型，onGoldUpdated 回报新的金币数。 */
public interface RewardListener {
    default void onResult(int type) {
    }

    default void onGoldUpdated(String gold) {
    }
}
