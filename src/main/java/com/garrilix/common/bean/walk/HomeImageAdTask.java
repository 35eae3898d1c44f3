package com.garrilix.common.bean.walk;

/** 首页图片广告任务 */
public class HomeImageAdTask {
}
