/*
 * Each construction reports one "homepg_view" page view to Analytics.
 */
package com.garrilix.walk.home.model

import unnamed.Analytics

/**
 * 旧首页的统计：建好时记一次首页展示。
 */
class StatisticsModel {
    init {
        Analytics.getInstance().reportView(null, "homepg_view")
    }
}
