package com.garrilix.common.bean.walk;

/** 转盘结果 */
public class CircleLotteryResultData {
}
