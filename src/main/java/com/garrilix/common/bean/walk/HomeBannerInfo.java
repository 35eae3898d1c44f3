package com.garrilix.common.bean.walk;

/** 首页横幅 */
public class HomeBannerInfo {
}
