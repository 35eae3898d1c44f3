package com.garrilix.common.bean.walk;

/** 提现任务 */
public class ATMTaskInfo {
}
