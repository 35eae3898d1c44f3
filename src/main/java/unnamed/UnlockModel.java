/*
 * Sends an unlock request for a user and puzzle through NetworkClient and relays the result to a
 * ResultCallback. onSuccess passes data and status on, and onError passes errMsg and errCode to
 * onFailure.
 */
package unnamed;

import com.garrilix.common.network.NetworkClient;

public class UnlockModel implements NetworkClient.ApiCallback {

    private NetworkClient network = new NetworkClient();
    private ResultCallback listener;

    public UnlockModel(ResultCallback listener) {
        this.listener = listener;
    }

    public void unlock(String userId, String puzzleId) {
        if (network != null) {
            network.unlock(userId, puzzleId, this);
        }
    }

    @Override
    public void onSuccess(Object data, int status, String msg) {
        LogUtil.d("UnLockModel", "status = " + status + " msg = " + msg);
        // Unlike AddGoldDoubleModel, null data is still reported to the listener as a success.
        if (listener != null) {
            listener.onSuccess(data, status);
        }
    }

    @Override
    public void onError(boolean serverError, int errCode, String errMsg) {
        if (listener != null) {
            listener.onFailure(errMsg, errCode);
        }
        LogUtil.d("UnLockModel", "serverError = " + serverError + " errCode = " + errCode + " errMsg = " + errMsg);
    }
}
