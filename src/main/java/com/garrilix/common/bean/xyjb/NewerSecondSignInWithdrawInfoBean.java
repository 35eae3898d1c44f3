package com.garrilix.common.bean.xyjb;

/** 新人第二天签到提现 */
public class NewerSecondSignInWithdrawInfoBean {
}
