package unnamed;

import com.garrilix.common.bean.xyjb.NewerSignInWithdrawResultBean;

/** 新人签到提现：结果（是否成功、提现结果），失败带提示。 */
public interface NewerSignInWithdrawListener {
    void onNewerSignWithdrawResult(Boolean data, NewerSignInWithdrawResultBean changeRuleInfo);

    void onNewerSignError(String errMsg);
}
