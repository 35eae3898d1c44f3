/*
 * Submits an answer for a room through a NetworkClient it creates, acting as that call's callback
 * and forwarding the outcome to the ResultCallback given at construction. release cancels every
 * pending call on that client.
 */
package unnamed;

import com.garrilix.common.bean.walk.AnswerKingAnswerBean;
import com.garrilix.common.network.NetworkClient;

public class AnswerKingModel implements NetworkClient.ApiCallback<AnswerKingAnswerBean> {
    private NetworkClient api;

    private ResultCallback<AnswerKingAnswerBean> callback;

    public AnswerKingModel(ResultCallback<AnswerKingAnswerBean> callback) {

        this.callback = callback;
        api = new NetworkClient();
    }

    @Override
    public void onSuccess(AnswerKingAnswerBean result, int tag, String message) {

        if (callback != null) {
            // The server message is dropped; only the result and tag reach the callback.
            callback.onSuccess(result, tag);
        }
    }

    public void release() {
        if (api != null) {
            api.cancelAll();
        }
    }

    @Override
    public void onError(boolean isServerError, int errorCode, String message) {
        if (callback != null) {
            // isServerError is not forwarded.
            callback.onFailure(message, errorCode);
        }
    }

    public void requestAnswer(String accessToken, String roomCode, String answer) {
        if (api != null) {
            api.fetchAnswer(accessToken, roomCode, answer, this);
        }
    }
}
