/*
 * Requests a red package through NetworkClient and passes the outcome to a ResultCallback: success
 * sends the bean and code, error sends the message and code.
 */
package unnamed;

import com.garrilix.common.bean.ccy.RedPackageBean;
import com.garrilix.common.network.NetworkClient;

public class RedPackagePresenter implements NetworkClient.ApiCallback<RedPackageBean> {
    private ResultCallback<RedPackageBean> callback;
    private NetworkClient requester;

    public RedPackagePresenter(ResultCallback<RedPackageBean> callback) {
        this.callback = callback;
        requester = new NetworkClient();
    }

    public void requestRedPackage(String token, String tagName) {
        if (requester != null) {
            requester.fetchRedPackage(token, tagName, this);
        }
    }

    @Override
    public void onSuccess(RedPackageBean redPackageBean, int errorCode, String msg) {
        // The server message is dropped on success, and nothing happens when no callback was
        // given.
        if (callback != null) {
            callback.onSuccess(redPackageBean, errorCode);
        }
    }

    @Override
    public void onError(boolean isFromApiCall, int errorCode, String msg) {
        if (callback != null) {
            // Only the message and code are passed on; the isFromApiCall flag is not forwarded.
            callback.onFailure(msg, errorCode);
        }
    }

}
