package com.garrilix.common.bean.walk;

/** 首页抽奖任务 */
public class HomeLotteryTask {
}
