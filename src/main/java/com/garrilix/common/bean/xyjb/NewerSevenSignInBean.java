package com.garrilix.common.bean.xyjb;

/** 新人七日签到 */
public class NewerSevenSignInBean {
}
