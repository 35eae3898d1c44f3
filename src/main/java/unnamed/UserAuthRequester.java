/*
 * Sends phone authentication, code and bind requests through its own NetworkClient and routes each
 * reply to the single callback its constructor stored. Each request method writes its request
 * number to a field that the reply handlers read instead of the number NetworkClient passes back,
 * so overlapping requests on one instance report the number of whichever was sent last.
 */
package unnamed;

import com.garrilix.common.constant.ModelRequestType;
import com.garrilix.common.network.NetworkClient;
import com.garrilix.walk.home.presenter.WithdrawPresenter;

public class UserAuthRequester implements NetworkClient.ApiCallback<Object> {
    private WithdrawPresenter presenter;
    private NetworkClient networkClient;
    private int requestType;

    /**
     * Public and preset to NEW_USER_AUTH_MODEL's ordinal; only the ModelResultCallback path
     * reports it, in place of the request number.
     */
    public int modelType = ModelRequestType.NEW_USER_AUTH_MODEL.ordinal();
    private ResultCallback resultHandler;
    private ModelResultCallback resultListener;
    private RequestCallback requestCallback;

    public UserAuthRequester(WithdrawPresenter presenter) {
        this.presenter = presenter;
        this.networkClient = new NetworkClient();
    }

    public UserAuthRequester(RequestCallback callback) {
        this.requestCallback = callback;
        this.networkClient = new NetworkClient();
    }

    public UserAuthRequester(ResultCallback handler) {
        this.resultHandler = handler;
        this.networkClient = new NetworkClient();
    }

    /** The home presenter: results arrive on its Callback2 under modelType. */
    public UserAuthRequester(Callback2<Object> listener) {
        // The anonymous wrapper captures listener and delegates to the ModelResultCallback
        // constructor, which creates the NetworkClient.
        this(new ModelResultCallback() {
            @Override
            public void onResult(Object result, int modelType) {
                listener.onSuccess(result, modelType);
            }

            @Override
            public void onError(String message, int modelType) {
                listener.onFail(message, modelType);
            }
        });
    }

    public UserAuthRequester(ModelResultCallback listener) {
        this.resultListener = listener;
        this.networkClient = new NetworkClient();
    }

    public void requestAuth(String phone, String code, String token) {
        this.requestType = 211;
        if (networkClient != null) {
            networkClient.authenticate(phone, code, token, this);
        }
    }

    public void requestCode(String phone, String type) {
        this.requestType = 212;
        if (networkClient != null) {
            networkClient.sendCode(phone, type, this);
        }
    }

    public void requestBind(String phone, String code, String token) {
        this.requestType = 213;
        if (networkClient != null) {
            networkClient.bindAccount(phone, code, token, this);
        }
    }

    @Override
    public void onSuccess(Object result, int requestType, String message) {
        // Each constructor sets one target, so exactly one branch below runs; the presenter
        // returns early with the request number.
        if (presenter != null) {
            presenter.onOneKeyVerify(result, this.requestType);
            return;
        } else if (requestCallback != null) {
            // RequestCallback only hears about codes (212) and binds (213); an auth reply (211)
            // reaches it with no call.
            if (this.requestType == 212) {
                requestCallback.onCodeSent();
            } else if (this.requestType == 213) {
                requestCallback.onBindSuccess();
            }
        }

        if (resultHandler != null) {
            resultHandler.onSuccess(result, this.requestType);
        }

        if (resultListener != null) {
            resultListener.onResult(result, modelType);
        }
    }

    @Override
    public void onError(boolean isRequestFailed, int errorCode, String message) {
        // Errors follow the same routing: the presenter gets a toast with the error code, request
        // callbacks get the message for 212 or 213, and the other two callbacks get the message
        // with the request number or modelType.
        if (presenter != null) {
            presenter.showToast(message, errorCode);
            return;
        } else if (requestCallback != null) {
            if (this.requestType == 212) {
                requestCallback.onCodeFailed(message);
            } else if (this.requestType == 213) {
                requestCallback.onBindFailed(message);
            }
        }

        if (resultHandler != null) {
            resultHandler.onFailure(message, this.requestType);
        }

        if (resultListener != null) {
            resultListener.onError(message, modelType);
        }
    }
}
