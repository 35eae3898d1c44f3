/*
 * Holds one constant, 206, which differs from every CommonEventHub video position.
 */
package com.garrilix.common.bean.walk

/** 运动金币（首页运动奖励）的激励视频位置。 */
class YunDongEvent {
    companion object {
        /** 运动红包翻倍 */
        const val POSITION_RED_TWICE = 206
    }
}
