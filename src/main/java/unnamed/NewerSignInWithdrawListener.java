/*
 * Delivers the new-user sign-in withdrawal outcome: either a success flag with its result bean, or
 * an error message.
 */
package unnamed;

import com.garrilix.common.bean.xyjb.NewerSignInWithdrawResultBean;

/** 新人签到提现的结果。 */
public interface NewerSignInWithdrawListener {
    void onNewerSignWithdrawResult(Boolean success, NewerSignInWithdrawResultBean bean);

    void onNewerSignError(String errMsg);
}
