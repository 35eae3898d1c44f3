/*
 * Four constants, 601 to 604, outside every other constant range shown.
 */
package com.garrilix.common.event

/** 提现页的激励视频/绑定场景。 */
object EventConstants {
    const val GOLD_DIALOG = 601
    const val EXTRA_GOLD_DIALOG = 602
    const val WITHDRAW_TASK = 603
    const val BIND_WECHAT = 604
}
