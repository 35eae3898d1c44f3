/*
 * Page load states. EMPTY is a success whose data is an empty Collection.
 */
package com.garrilix.common.network;

/** 页面数据状态 */
public enum Status {
    LOADING, SUCCESS, EMPTY, ERROR
}
