/*
 * Requests one page of withdraw records for a phone number and delivers the parsed list to the
 * ResultCallback given at construction.
 */
package com.garrilix.walk.home.model;

import com.garrilix.common.bean.walk.WithdrawBeanList;
import com.garrilix.common.network.NetworkClient;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiRequestModel;
import unnamed.ResultCallback;

/** 提现记录，按页取（每页 20 条，页号从 1 起） */
public class WithdrawRecordRequest {

    private final NetworkClient client = new NetworkClient();
    /**
     * This callback is fixed for the object's lifetime, so every page requested through one
     * instance reports to the same callback.
     */
    private final ResultCallback<List<WithdrawBeanList.WithdrawInfo>> callback;

    public WithdrawRecordRequest(ResultCallback<List<WithdrawBeanList.WithdrawInfo>> callback) {
        this.callback = callback;
    }

    public void request(String phone, String page) {
        // LinkedHashMap keeps phone before page in the parameter order.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("phone", phone);
        // page is sent as the caller's string, for example "1" for the first page.
        params.put("page", page);
        // listOf tells the client to parse a list of WithdrawInfo, and the ResultCallback is
        // wrapped by toResult to serve as the client's callback.
        client.call("withdraw/records", params, NetworkClient.listOf(WithdrawBeanList.WithdrawInfo.class), ApiRequestModel.toResult(callback));
    }
}
