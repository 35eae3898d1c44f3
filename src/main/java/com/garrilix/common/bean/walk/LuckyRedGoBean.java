package com.garrilix.common.bean.walk;

/** 幸运红包领取 */
public class LuckyRedGoBean {
}
