package com.garrilix.common.bean.walk;

/** 我的页分隔 */
public class HomeMeDivider {
}
