package com.garrilix.common.network;

/**
 * 带缺省页（加载中 / 出错 / 无数据）的界面：缺省页上的重试按钮回到这里。
 */
public interface HomeUiState {
    void onRetry();
}
