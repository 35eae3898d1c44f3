/*
 * Sends an add-gold request through NetworkClient and relays the reply to a ResultCallback.
 * Calling addGoldDouble sends the request with this object as the callback. NetworkClient then
 * calls onSuccess or onError here, which forward to the listener's onSuccess or onFailure.
 */
package unnamed;

import com.garrilix.common.bean.GoldBean;
import com.garrilix.common.network.NetworkClient;

public class AddGoldDoubleModel implements NetworkClient.ApiCallback<GoldBean> {
    private NetworkClient network;
    private ResultCallback listener;

    public AddGoldDoubleModel(ResultCallback resultCallback) {
        this.listener = resultCallback;
        network = new NetworkClient();
    }

    @Override
    public void onSuccess(GoldBean data, int status, String msg) {
        LogUtil.d("AddGoldDoubleModel", " status = " + status);
        // A success with null data is reported to the listener through onFailure.
        if (data != null && listener != null) {
            LogUtil.d("AddGoldDoubleModel", " gold  = " + data.getGold());
            listener.onSuccess(data, status);
        } else if (data == null && listener != null) {
            listener.onFailure(msg, status);
        }
    }

    public void addGoldDouble(String userId, String coin, String secondCoin) {
        // The network client is created in the constructor and never reassigned, so this check
        // does not block requests.
        if (network != null) network.addGold(userId, coin, secondCoin, this);
    }

    @Override
    public void onError(boolean serverError, int errCode, String errMsg) {
        LogUtil.d("AddGoldDoubleModel", "onFailed serverError = " + serverError + " errCode = " + errCode + " errMsg = " + errMsg);
        // Transport and server errors reach the listener in the same way, with errCode passed as
        // the status.
        if (listener != null)
            listener.onFailure(errMsg, errCode);
    }
}
