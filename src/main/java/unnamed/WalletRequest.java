/*
 * Loads the wallet from the wallet/info endpoint with no parameters, parsed as UserWalletBean and
 * passed to the callback through ApiRequestModel.toResult.
 */
package unnamed;

import com.garrilix.common.bean.tx.UserWalletBean;
import com.garrilix.common.network.NetworkClient;

import java.util.LinkedHashMap;

/** 钱包：余额、绑定状态与各提现档位 */
public class WalletRequest {

    private final NetworkClient client = new NetworkClient();
    private final ResultCallback<UserWalletBean> callback;

    public WalletRequest(ResultCallback<UserWalletBean> callback) {
        this.callback = callback;
    }

    public void request() {
        // Each call sends a new request with a fresh empty map on the same client instance.
        client.call("wallet/info", new LinkedHashMap<>(), UserWalletBean.class, ApiRequestModel.toResult(callback));
    }
}
