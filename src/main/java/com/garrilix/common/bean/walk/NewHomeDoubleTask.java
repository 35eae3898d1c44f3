package com.garrilix.common.bean.walk;

/** 首页双任务 */
public class NewHomeDoubleTask {
}
