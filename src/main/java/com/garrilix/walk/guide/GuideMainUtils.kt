/*
 * Positions are one-based ordinals, so MONEY_FORCE_WITHDRAW_GUIDE, the first constant, maps to 1.
 */
package com.garrilix.walk.guide

/**
 * 首页引导的位置：HomeGuideEvent.position 按引导类型取值。
 */
object GuideMainUtils {
    enum class GuideType {
        MONEY_FORCE_WITHDRAW_GUIDE
    }

    @JvmStatic
    fun getPositionOf(type: GuideType): Int = type.ordinal + 1
}
