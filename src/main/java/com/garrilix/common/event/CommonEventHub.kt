/*
 * Holds shared event constants and posts events on the EventBus default instance. The constant
 * groups sit in separate ranges (101 to 109, 201 to 205, 301 to 309, 401, 501), so values from
 * different groups never collide. rewardPosition is a plain mutable global with no locking; it
 * starts at REWARD_POSITION, and the last writer wins. postAdContinue wraps a code in an
 * EventMessage, so OPEN_RED becomes EventMessage(5000, 305), and subscribers check type before
 * code.
 */
package com.garrilix.common.event

import org.greenrobot.eventbus.EventBus

/**
 * 全局事件总线（EventBus 默认实例）和事件里用到的常量：
 * 微信授权回调的来源位置、激励视频的位置/类型、EventMessage 的 code。
 */
object CommonEventHub {

    /** 广告看完后“继续”消息的类型（EventMessage.type）。 */
    const val TYPE_AD_CONTINUE = 5000

    // ---- 微信授权/绑定的来源位置（sendWxAuth 带出，BindWXEvent.position 带回） ----
    const val BIND_WX_LOGIN_POSITION = 101
    const val WX_BIND_TYPE = 102
    const val WECHAT_BIND = 103
    const val WX_BIND = 104
    const val BIND_WX_POSITION = 105
    const val POSITION_WITHDRAW_BIND = 106
    const val WECHAT_POSITION = 107
    const val POSITION_WALLET = 108
    const val BIND_EVENT_TYPE = 109

    // ---- 激励视频位置 ----
    const val POSITION_WALK_GOLD = 201
    const val POSITION_NEWER_SIGN_IN = 202
    const val POSITION_WALK_RED = 203
    const val POSITION_WALK_ONE = 204
    const val REWARD_POSITION = 205

    /** 下一次激励视频使用的位置。 */
    @JvmField
    var rewardPosition: Int = REWARD_POSITION

    // ---- 广告看完后继续的动作（EventMessage.code） ----
    const val CONTINUE_TYPE = 301
    const val REWARD_AD_CONTINUE = 302
    const val AD_REWARD = 303
    const val LIVE = 304
    const val OPEN_RED = 305
    const val TASK_UPDATE = 306
    /** “下一题”前的激励视频：看完后答题页按 TASK_UPDATE 继续（上报这一题、回到答题区） */
    const val EVENT_NEXT_AD = TASK_UPDATE
    const val EVENT_REVIVE_AD = 308
    const val REWARD_AD_TYPE = 309

    /** 提现页的广告场景（AdRewardEvent.type）。 */
    const val AD_SCENE_WITHDRAW = 401

    /** 我的页面任务列表的类型。 */
    const val HOME_ME_TASK_TYPE = 501

    /**
     * Returns EventBus.getDefault() on every read, the same instance that post uses.
     */
    @JvmStatic
    val eventBus: EventBus
        get() = EventBus.getDefault()

    @JvmStatic
    fun post(event: Any) = EventBus.getDefault().post(event)

    /** 激励广告看完，通知等待它的页面按 code 继续。 */
    @JvmStatic
    fun postAdContinue(code: Int) = post(EventMessage(TYPE_AD_CONTINUE, code))
}
