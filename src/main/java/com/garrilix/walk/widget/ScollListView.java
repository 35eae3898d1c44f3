/*
 * ListView that asks its listener for the next page once the last row comes into view. The loading
 * flag blocks repeat requests while a page is being fetched, and only finishLoadMore clears it.
 * Passing false there stops all further requests. The same check runs from every scroll callback,
 * so a caller may also call loadMore directly.
 */
package com.garrilix.walk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * 列表滑到底时回调加载更多；finishLoadMore(false, ...) 之后不再加载。
 */
public class ScollListView extends ListView {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private OnLoadMoreListener loadMoreListener;
    private boolean loading;
    /**
     * Starts true so the first scroll to the end can request a page.
     */
    private boolean hasMore = true;

    public ScollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                // onScroll fires repeatedly while the end stays visible, for example first 10 plus
                // visible 5 against total 15; an empty list (total 0) never triggers.
                if (total > 0 && first + visible >= total) {
                    loadMore();
                }
            }
        });
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /** 加载下一页（正在加载或已没有更多时不做） */
    public void loadMore() {
        // Calls made without a listener are dropped and do not set loading.
        if (loading || !hasMore || loadMoreListener == null) {
            return;
        }
        loading = true;
        loadMoreListener.onLoadMore();
    }

    /**
     * Must be called after each page, whether it succeeded or failed, or no further page is ever
     * requested.
     */
    public void finishLoadMore(boolean hasMore, String message) {
        this.loading = false;
        this.hasMore = hasMore;
    }
}
