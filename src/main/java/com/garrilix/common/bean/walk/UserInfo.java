package com.garrilix.common.bean.walk;

/** 用户信息 */
public class UserInfo {
}
