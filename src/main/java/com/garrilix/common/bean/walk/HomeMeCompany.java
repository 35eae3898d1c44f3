package com.garrilix.common.bean.walk;

/** 我的页公司信息 */
public class HomeMeCompany {
}
