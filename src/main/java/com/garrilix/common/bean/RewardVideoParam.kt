/*
 * Mutable holder; the ints default to 0 and the strings to null.
 */
package com.garrilix.common.bean

/** 激励视频的场景参数：场景类型、任务、来源位置与广告位 */
class RewardVideoParam {
    var type: Int = 0
    var taskId: String? = null
    var position: Int = 0
    var did: String? = null
}
