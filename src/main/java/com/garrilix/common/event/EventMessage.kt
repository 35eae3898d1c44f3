package com.garrilix.common.event

/** 通用消息：类型 + 代码（例如 CommonEventHub.TYPE_AD_CONTINUE + 动作）。 */
class EventMessage @JvmOverloads constructor(val type: Int, val code: Int = 0)
