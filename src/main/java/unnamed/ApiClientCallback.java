/*
 * Adapts NetworkClient's callback to a LuckyRedPresenter: get or post sends a request with this
 * object as the callback, and the outcome is forwarded to the presenter tagged with the fixed code
 * 1. The response's own code and msg are dropped.
 */
package unnamed;

import com.garrilix.common.network.NetworkClient;

public class ApiClientCallback implements NetworkClient.ApiCallback<Object> {
    private LuckyRedPresenter listener;
    private NetworkClient client;

    public ApiClientCallback(LuckyRedPresenter listener) {
        this.listener = listener;
        this.client = new NetworkClient();
    }

    public void get(String apiPath) {
        if (client == null) {
            return;
        }
        client.get(apiPath, this);
    }

    public void post(String apiPath) {
        if (client == null) {
            return;
        }
        client.post(apiPath, this);
    }

    @Override
    public void onSuccess(Object result, int code, String msg) {
        // A null result is dropped here, so the presenter receives neither success nor failure for
        // that request.
        if (result != null && listener != null) {
            listener.onSuccess(result, 1);
        }
    }

    @Override
    public void onError(boolean isTimeout, int code, String message) {
        if (listener != null) {
            listener.onFail(message,1);
        }
    }

    public void cancel() {
        if (client != null) {
            client.cancel();
        }
    }
}
