package com.garrilix.common.bean.walk;

/** 首页图片任务 */
public class HomeImageTask {
}
