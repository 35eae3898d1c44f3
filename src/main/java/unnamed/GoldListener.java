/*
 * Callback interface with seven methods: one reset signal, two that receive result beans, and four
 * that receive error messages as strings.
 */
package unnamed;

import com.garrilix.common.bean.xyjb.NewerSecondSignInWithdrawInfoBean;
import com.garrilix.common.bean.xyjb.TakeRedPacketBean;

/** 首页签到、新人红包与金币请求的结果。 */
public interface GoldListener {
    void onSignTipsReset();

    void onSignError(String errMsg);

    void onNewerSecondSignInfo(NewerSecondSignInWithdrawInfoBean data);

    void onTakeRedPacket(TakeRedPacketBean bean);

    void onRewardError(String errMsg);

    void onRewardToastError(String errMsg);

    void onGoldError(String errMsg);
}
