/*
 * Mutable pair: text is non-null by default and status starts at 0.
 */
package com.garrilix.common.bean

/** 额外提现奖励的一步（看第几个视频）及其状态 */
class WithdrawExtraProgressBean {
    var text: String = ""
    var status: Int = 0
}
