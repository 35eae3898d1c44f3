/*
 * Lists the kinds of model request as plain enum constants with no fields or methods, so they
 * differ only by name and ordinal. The first seven carry notes on their purpose. Inserting a
 * constant shifts the ordinals of every constant after it.
 */
package com.garrilix.common.constant

enum class ModelRequestType {

    /**
     * 获取头任务模块数据
     */
    NEW_HEADER_TASK_MODEL_DATA,

    /**
     * 首页换算步骤数据
     */
    NEW_HOME_STEP_MODEL_DATA,

    /**
     * 首页换算步骤对应的时分
     */
    NEW_HOME_STEP_MODEL_TIME,


    /**
     * 网络数据流计算是否可兑换数据
     */
    NEW_NET_FLOW_MODEL_CAN_EXCHANGE_FLOW,

    /**
     * 网络数据流兑换操作
     */
    NEW_NET_FLOW_MODEL_EXCHANGE_GOLD,

    /**
     * 网络数据流签到数据
     */
    NEW_NET_FLOW_MODEL_SIGN,

    /**
     * 网络数据流领取奖励
     */
    NEW_NET_FLOW_MODEL_FLOW_REWARD,


    NEW_RANDOM_TX_MODEL,

    NEW_WITHDRAW_MONEY_MODEL,


    NEW_YI_DUN_VERIFY_MODEL,

    NEW_YI_DUN_VERIFY_ERROR_MODEL,

    NEW_USER_AUTH_MODEL,

    NEW_TI_XIAN_MODEL,

    NEW_MONEY_TI_XIAN_MODEL,

    SIGN_REMIND_SUBSIDY_MODEL,

    BAI_YUAN_HUO_DONG_MODEL
}
