/*
 * Sends an account-removal request for a user id through NetworkClient and relays the outcome to a
 * BindCallback, logging status and message on both the success and error paths.
 */
package com.garrilix.walk.home.model;

import com.garrilix.common.network.NetworkClient;

import unnamed.LogUtil;
import unnamed.BindCallback;

public class DestroyAccountModel implements NetworkClient.ApiCallback {

    private BindCallback callback;
    private NetworkClient client;

    public DestroyAccountModel(BindCallback callback) {
        client = new NetworkClient();
        this.callback = callback;
    }

    /**
     * Passes this object as the callback, so the reply arrives at onSuccess or onError below.
     */
    public void destroyAccount(String userId) {
        if (client != null) {
            client.request(userId, this);
        }
    }

    @Override
    public void onSuccess(Object data, int status, String msg) {
        LogUtil.d("DestroyAccountModel", "status = " + status + " msg = " + msg);
        if (callback != null) {
            callback.onSuccess(status, msg);
        }
    }

    /**
     * The server-error flag is only logged; the callback receives just the error code and message.
     */
    @Override
    public void onError(boolean serverErrorCode, int errCode, String errMsg) {
        if (callback != null) {
            callback.onFail(errCode, errMsg);
        }
        LogUtil.d("DestroyAccountModel", "serverError = "+serverErrorCode + " errCode = " + errCode

                + " errMsg = " + errMsg);
    }
}
