/*
 * Declares event payload classes that only hold their constructor values, plus named Int constants
 * for some position and page fields.
 */
package com.garrilix.common.bean.walk

/** 微信授权回来：授权码 code 和发起授权的位置 position（见 CommonEventHub）。 */
class BindWXEvent(val code: String?, val position: String?)

/** 金币变化，首页/我的页面刷新金币。 */
class GoldUpdateEvent

/** 刷新首页；position 为发起刷新的位置。 */
class RefreshHomeEvent(val refresh: Boolean, val position: Int) {
    companion object {
        /**
         * Named value 0 for position; position itself accepts any Int.
         */
        const val POSITION_HOME_MAIN = 0
    }
}

/** 实名/手机验证结果，position 为发起验证的位置。 */
class UserVerityEvent(val isSuccess: Boolean, val position: String?)

/** 提现成功。 */
class withDrawSuccessEvent

/** 首页切换到某个页签。 */
class HomeViewPageEvent(val page: Int) {
    companion object {
        /**
         * Named page values 0 to 3; page itself accepts any Int.
         */
        const val HOME_MAIN_PAGE = 0
        const val HOME_CCY_PAGE = 1
        const val HOME_HBY_PAGE = 2
        const val HOME_HBQ_PAGE = 3
    }
}

/** 金币弹窗关闭：模块类型、是否领取。 */
class GoldCloseEvent(val moduleType: String?, val received: Boolean)

/** 页签配置变化。 */
class TabConfigEvent

/** 提现页刷新金币。 */
class RefreshWithdrawCoinEvent

/** 首页引导：引导位置和状态。 */
class HomeGuideEvent @JvmOverloads constructor(val position: Int, val status: Status = Status.START) {
    enum class Status { START, END }
}

/** 同步微信信息。 */
class SynWeChatEvent(val isSynWeChat: Boolean)

/** 首页新手引导的一步：step 为步骤，from 为触发的位置（如弹窗关闭）。 */
class MainGuideEvent(val step: Int, val from: String?)
