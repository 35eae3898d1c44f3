package com.garrilix.common.bean.walk;

/** 转盘页 */
public class CircleLotteryPageData {
}
