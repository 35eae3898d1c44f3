package com.garrilix.common.bean.walk

/** 百元活动数据到了，首页弹出提现名单。 */
class BaiYuanTKEvent(val bean: BaiYuanListBean?)

/** 首页列表是否有单载文任务（列表标题显示与否）。 */
class HomeShowListTitleEvent(val show: Boolean)
