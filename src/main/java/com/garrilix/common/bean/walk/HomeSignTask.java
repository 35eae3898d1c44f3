package com.garrilix.common.bean.walk;

/** 首页签到任务 */
public class HomeSignTask {
}
