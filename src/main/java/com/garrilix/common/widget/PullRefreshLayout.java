/*
 * Thin SwipeRefreshLayout subclass with its two standard constructors. Its nested
 * OnRefreshListener only extends the base interface, so any instance of it can be passed wherever
 * the base listener is expected.
 */
package com.garrilix.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 下拉刷新容器：下拉松手后通知 OnRefreshListener，setRefreshing(false) 结束刷新。
 */
public class PullRefreshLayout extends SwipeRefreshLayout {

    public PullRefreshLayout(Context context) {
        super(context);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 同 SwipeRefreshLayout 的监听，setOnRefreshListener 直接收它（Kotlin 的 lambda 也只对应这一个） */
    public interface OnRefreshListener extends SwipeRefreshLayout.OnRefreshListener {
    }
}
