/*
 * Fixed at construction: all three fields are final and have only getters, so a failure object
 * can't change after it is built. errMsg is null if it was passed as null.
 */
package com.garrilix.common.bean;

/**
 * 请求失败：是否为服务端返回的错误、错误码与提示。
 */
public class RequestFailModel {

    private final boolean serverError;
    private final int errCode;
    private final String errMsg;

    public RequestFailModel(boolean serverError, int errCode, String errMsg) {
        this.serverError = serverError;
        this.errCode = errCode;
        this.errMsg = errMsg;
    }

    public boolean isServerError() {
        return serverError;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
