/*
 * Sends a wallet tier withdrawal to wallet/withdraw with five string parameters. The
 * UserWithdrawResultBean answer goes to one callback through ApiRequestModel.toResult, and submit
 * makes the same call.
 */
package unnamed;

import com.garrilix.common.bean.tx.UserWithdrawResultBean;
import com.garrilix.common.network.NetworkClient;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 钱包档位提现。prepay 为 "1" 时只做预检查（服务端回 prepay=1 表示可以继续），其它值时真正提现。
 */
public class WithdrawRequest {

    private final NetworkClient client = new NetworkClient();
    private final ResultCallback<UserWithdrawResultBean> callback;

    public WithdrawRequest(ResultCallback<UserWithdrawResultBean> callback) {
        this.callback = callback;
    }

    /** 档位、预支付步骤、金额（空为档位金额）、支付方式（1 微信 2 支付宝）、类型 */
    public void request(String withdrawId, String prepay, String money, String payType, String type) {
        // LinkedHashMap keeps the parameters in insertion order; values go in as given, nulls
        // included.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("withdraw_id", withdrawId);
        params.put("prepay", prepay);
        params.put("money", money);
        params.put("pay_type", payType);
        params.put("type", type);
        // Each call sends a new request, and the callback from the constructor receives every
        // result.
        client.call("wallet/withdraw", params, UserWithdrawResultBean.class, ApiRequestModel.toResult(callback));
    }

    /** 与 request 相同，参数顺序一致 */
    public void submit(String withdrawId, String prepay, String money, String payType, String type) {
        request(withdrawId, prepay, money, payType, type);
    }
}
