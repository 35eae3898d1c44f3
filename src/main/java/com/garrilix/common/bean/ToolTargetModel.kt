package com.garrilix.common.bean

/** 目标页的一项目标：今日是否达标、标题、达标次数、说明、数值与单位 */
class ToolTargetModel(
    val isFinish: Boolean,
    val title: String,
    val subTitle: String,
    val content: String,
    val num: String,
    val colum: String
)
