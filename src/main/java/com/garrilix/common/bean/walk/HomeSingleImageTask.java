package com.garrilix.common.bean.walk;

/** 首页单图任务 */
public class HomeSingleImageTask {
}
