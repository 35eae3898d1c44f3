/*
 * Holds one page's load result as final fields: a Status, the data, and an error message. The
 * static factories build it. loading can keep data that is already on screen. success picks
 * SUCCESS or EMPTY. error carries only the message, with null data.
 */
package com.garrilix.common.network;

import java.util.Collection;

/**
 * 页面状态：加载中 / 成功 / 无数据 / 出错，成功时带数据。
 * 成功但数据为空列表时记作 EMPTY。
 */
public class DefaultPageState<T> {

    public final Status status;
    public final T data;
    public final String msg;

    public DefaultPageState(Status status, T data, String msg) {
        this.status = status;
        this.data = data;
        this.msg = msg;
    }

    public Status getStatus() {
        return status;
    }

    /** 同 getData（部分页面这样读）。 */
    public T data() {
        return data;
    }

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static <T> DefaultPageState<T> loading(T data) {
        return new DefaultPageState<>(Status.LOADING, data, null);
    }

    public static <T> DefaultPageState<T> success(T data) {
        // Only an empty Collection counts as empty. success(new ArrayList<>()) gives EMPTY, while
        // success(null), an empty array or an empty Map give SUCCESS, because none of them is a
        // Collection.
        boolean empty = data instanceof Collection && ((Collection<?>) data).isEmpty();
        return new DefaultPageState<>(empty ? Status.EMPTY : Status.SUCCESS, data, null);
    }

    public static <T> DefaultPageState<T> error(String msg) {
        return new DefaultPageState<>(Status.ERROR, null, msg);
    }
}
