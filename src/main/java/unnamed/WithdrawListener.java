/*
 * Implementers must null-check the success result; errors carry only a message.
 */
package unnamed;

import com.garrilix.common.bean.walk.WithdrawResult;

/** 提现结果：成功带结果（可能为空），失败带提示。 */
public interface WithdrawListener {
    void onWithdrawSuccess(WithdrawResult result);

    void onWithdrawError(String errMsg);
}
