package com.garrilix.common.bean

/** 运动分析页顶部：所选时间段（0 近七天，1 近三十天） */
class AnalyseTopData(var selectedIndex: Int)

/** 运动分析页图表：每天的数据与合计 */
class AnalyseChartData(val history: List<HomeAnalyse.History>, val total: HomeAnalyse.Total)

/** 运动分析页个人最佳 */
class AnalysePersonBestData(val list: List<HomeAnalyse.BestHistory>)
