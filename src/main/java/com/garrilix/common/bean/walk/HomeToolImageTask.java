package com.garrilix.common.bean.walk;

/** 首页工具图片任务 */
public class HomeToolImageTask {
}
