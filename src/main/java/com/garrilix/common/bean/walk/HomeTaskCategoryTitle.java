package com.garrilix.common.bean.walk;

/** 首页任务分类标题 */
public class HomeTaskCategoryTitle {
}
