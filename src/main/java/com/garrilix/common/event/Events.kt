package com.garrilix.common.event

/** 激励广告在某个场景发放了奖励（did：请求带的红包 did）。 */
class AdRewardEvent(val type: Int, val did: String? = null)

/** 支付宝授权结果。 */
class AlipayAuthEvent(val authCode: String?, val userId: String?, val openId: String?)

/** 隐藏日历提醒入口。 */
class CalendarHideEvent

/** 日历提醒写入的结果。 */
class CalendarRemindEvent(private val success: Boolean) {
    fun isSuccess(): Boolean = success
}

class CloseEvent

/** 提现方式等通用选择结果。 */
class CommonEvent(val kind: Int, val amount: String?, val extra: String?)

/** 弹窗关闭后首页是否可以播放金币动画。 */
class DialogNoShowHomeAnimationEvent(val canShowGoldAnimation: Boolean?)

/** 弹窗显示状态（true 关闭并带结果）。 */
class DialogStateEvent(val isShowing: Boolean)

/** 金币数字动画：从 from 变到 to，用时 duration 毫秒。 */
class GoldAnimationEvent(val amount: Double, val from: Double, val duration: Long)

/** 金币有变化，需要刷新。 */
class GoldChangedEvent

/** 余额变化：type 1 余额，2 现金红包。 */
class MoneyChangeEvent(val type: Int, val newMoney: Double, val oldMoney: Double)

/** 关闭新人提现页，target 为关闭后要去的页面。 */
class NewWithdrawCloseEvent(val target: String?)

/** 红包数字动画。 */
class RedPacketAnimationEvent(val amount: Double, val from: Double, val duration: Long)

/** 需要刷新。 */
class RefreshEvent

/** 激励视频的位置。 */
class RewardPositionEvent(val tag: String?, val position: Int)

/** 点击显示签到。 */
class SignShowEvent

/** 首页步数数据需要更新。 */
class UpdateHomeEvent(val type: Int)

/** 实名认证结果。 */
class UserAuthEvent(val isSuccess: Boolean) {
    var message: String = ""
}

/** 提现完成。 */
class WithdrawDoneEvent

/** 易盾验证结果。 */
class YiDunVerifyEvent(val isResult: Boolean)

/** 提现结果：isResult 成功与否，失败时带 message，成功时带 withdrawResult。 */
class WithdrawEvent {
    var isResult: Boolean = false
    var message: String = ""
    var withdrawResult: com.garrilix.common.bean.walk.WithdrawResult? = null
}
